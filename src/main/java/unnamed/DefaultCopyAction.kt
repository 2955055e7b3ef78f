package unnamed

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path

import kotlin.io.path.CopyActionContext
import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi

/**
 * Default copy action.
 * Copies the file to the target, unless both the file and the target are directories.
 */
@OptIn(ExperimentalPathApi::class)
internal object DefaultCopyAction : CopyActionContext {
    override fun Path.copyToIgnoringExistingDirectory(target: Path, followLinks: Boolean): CopyActionResult {
        // followLinks chooses between following links and the no-follow link option.
        val options = if (followLinks) arrayOf() else arrayOf(LinkOption.NOFOLLOW_LINKS)
        // attempt to copy the file:
        if (Files.isDirectory(this, *options) && Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)) {
            // both are directories, nothing to copy
        } else {
            // Any IOException from the copy propagates; CONTINUE is returned only when nothing is
            // thrown.
            Files.copy(this, target, *options)
        }
        return CopyActionResult.CONTINUE
    }
}
