package unnamed

interface ResponseType {
    val message: String
    val code: Int
}
