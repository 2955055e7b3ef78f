/*
 * Opens a task's upload output once and then hands the task on. The first run sets the
 * URLConnection up for output, connects, and stores the stream and a channel wrapping it on the
 * task; every run resets progress to zero and submits a step that passes the task and its payload
 * to the task's handler.
 */
package unnamed;

import java.net.URLConnection;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;

public final class UrlOutputChannelOpener
        implements ThrowingRunnable {

    public final ClipContentInfo task;

    public UrlOutputChannelOpener(ClipContentInfo task) {
        this.task = task;
    }

    @Override
    public final void run() throws Exception {
        ClipContentInfo task = this.task;

        // The task must really be an UploadRequest.Stream, or this cast throws ClassCastException.
        UploadRequest.Stream ctx = (UploadRequest.Stream) task;

        // The output channel is opened lazily on the first run
        if (ctx.channel == null) {
            WritableByteChannel channel;

            URLConnection connection = ctx.connection;

            // setDoOutput has to come before connect(); URLConnection throws IllegalStateException
            // if it is called once connected.
            connection.setDoOutput(true);

            connection.connect();

            ctx.outputStream = connection.getOutputStream();
            channel = Channels.newChannel(ctx.outputStream);

            ctx.channel = channel;
        }

        task.progress.set(0);

        task.submit(
                new ThrowingRunnable() {

                    @Override
                    public final void run() throws Exception {
                        ClipContentInfo instance = UrlOutputChannelOpener.this.task;

                        instance.handler.handle(instance, instance.payload);
                    }
                });
    }
}
