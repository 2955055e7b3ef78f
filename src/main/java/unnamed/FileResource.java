/*
 * Wraps a non-null File as a Glide Resource whose get returns that same file and whose recycle
 * does nothing.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.io.File;

/** A resource that holds a file. */
public final class FileResource implements Resource {
  public final Object file;

  public FileResource(File file) {
    Preconditions.checkNotNull(file);
    this.file = file;
  }

  @Override
  public final Class<File> getResourceClass() {
    // Uses the runtime class of the stored object, so a File subclass reports that subclass.
    return (Class<File>) file.getClass();
  }

  @Override
  public final Object get() {
    return file;
  }

  @Override
  public final int getSize() {
    // Each file counts as size 1, not its length in bytes.
    return 1;
  }

  @Override
  public final void recycle() {
    // Do nothing.
  }
}
