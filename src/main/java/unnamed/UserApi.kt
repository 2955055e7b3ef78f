package unnamed

/**
 * The user API (its methods come with the user screens).
 */
interface UserApi
