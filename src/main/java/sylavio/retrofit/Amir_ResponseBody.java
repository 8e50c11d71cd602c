package sylavio.retrofit;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * A reply's body. The bytes are read once, on the first use, and kept, so the text can be read
 * any number of times.
 */
@BA.ShortName("Amir_ResponseBody")
public class Amir_ResponseBody {
    private ResponseBody body;
    private byte[] bytes;

    @BA.Hide
    public void InitializeR(ResponseBody body) {
        this.body = body;
        this.bytes = null;
    }

    public synchronized String getString() throws IOException {
        if (bytes == null)
            bytes = body.bytes();
        MediaType t = body.contentType();
        Charset cs = t == null ? StandardCharsets.UTF_8 : t.charset(StandardCharsets.UTF_8);
        return new String(bytes, cs);
    }
}
