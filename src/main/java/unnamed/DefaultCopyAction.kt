package unnamed

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path

import kotlin.io.path.CopyActionResult

/**
 * Default copy action.
 * Copies the file to the target, unless both the file and the target are directories.
 */
internal object DefaultCopyAction : CopyActionContext {
    override fun copy2(source: Path, target: Path, preserveAttributes: Boolean): CopyActionResult {
        // preserveAttributes chooses between LinkFollowing's follow and no-follow link options.
        val options = if (preserveAttributes) LinkFollowing.followLinkOption else LinkFollowing.nofollowLinkOption
        // attempt to copy the file:
        if (Files.isDirectory(source, *options) && Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)) {
            // both are directories, nothing to copy
        } else {
            // Any IOException from the copy propagates; CONTINUE is returned only when nothing is
            // thrown.
            Files.copy(source, target, *options)
        }
        return CopyActionResult.CONTINUE
    }
}
