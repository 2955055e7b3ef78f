package unnamed;

import com.ttnet.org.chromium.net.impl.CronetUrlRequest;

/**
 * Calls onRequestFinished on the request's requestFinishedListener with the stored info, so it
 * can be posted to an executor.
 */
public final class RequestFinishedNotifier implements Runnable
{
  public final FinishedRequestInfo info;
  
  public final CronetUrlRequest req;
  
  public RequestFinishedNotifier(CronetUrlRequest req, FinishedRequestRecord info) {
    this.req = req;
    this.info = info;
  }

  @Override
  public final void run() {
    CronetUrlRequest request = this.req;

    request.requestFinishedListener.onRequestFinished(this.info);
  }
}
