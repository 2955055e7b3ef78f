package unnamed;

public interface mm {
  void dispose();

  boolean isDisposed();
}
