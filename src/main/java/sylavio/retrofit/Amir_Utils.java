/*
 * Replays a recorded HTTP request on a given Retrofit object by dispatching on the recorded method
 * name to the matching request method. Parameters come back as an Object array whose slots are
 * cast to the types each method takes. Any name not listed goes to the generic Start call.
 */
package sylavio.retrofit;

import anywheresoftware.b4a.BA;

import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@BA.ShortName("Amir_Utils")
@SuppressWarnings("unchecked")
public class Amir_Utils {
    /**
     * Runs a request again from what its Amir_RetrofitRequest recorded: the method name (as the
     * request methods store it), event name, url and parameters.
     */
    public static Amir_RetrofitRequest RunRequest(Retrofit r, String Method, String EventName, String Url, Object[] p) {
        // Names are matched exactly, so "GET" is not "get" and goes to Start. A p slot of the
        // wrong type throws ClassCastException, and an empty p throws in any listed case.
        switch (Method) {
            case "get":
                // A recorded "get" holds either a stream to write into or a parameter map; the
                // stream form is tested first.
                if (p[0] instanceof OutputStream) return r.GetStreaming(EventName, Url, (OutputStream) p[0]);
                return r.Get(EventName, Url, (Map<String, Object>) p[0]);
            case "post": return r.Post(EventName, Url, (Map<String, Object>) p[0]);
            case "put": return r.Put(EventName, Url, (Map<String, Object>) p[0]);
            case "delete": return r.Delete(EventName, Url, (Map<String, Object>) p[0]);
            case "patch": return r.Patch(EventName, Url, (Map<String, Object>) p[0]);
            case "head": return r.Head(EventName, Url, (Map<String, Object>) p[0]);
            case "options": return r.Options(EventName, Url, (Map<String, Object>) p[0]);
            // A form request stores its map and a Boolean, so p needs both slots.
            case "form": return r.Form(EventName, Url, (Map<String, Object>) p[0], (Boolean) p[1]);
            case "json":
                // "json" covers both a ready RequestBody and a JSON string, told apart by the type
                // of p[0].
                if (p[0] instanceof RequestBody) return r.PostRequestBody(EventName, Url, (RequestBody) p[0]);
                return r.Json(EventName, Url, (String) p[0]);
            case "body": return r.Body(EventName, Url, p[0]);
            case "download": return r.Download(EventName, Url);
            case "upload": return r.Upload(EventName, Url, (RequestBody) p[0]);
            case "uploadfilewithpartmap": return r.UploadFileWithPartMap(EventName, Url, (Map<String, RequestBody>) p[0], (MultipartBody.Part) p[1]);
            case "postmultipart": return r.PostMultipart(EventName, Url, (List<MultipartBody.Part>) p[0]);
            case "uploadfilewithdescription": return r.UploadFileWithDescription(EventName, Url, (RequestBody) p[0], (MultipartBody.Part) p[1]);
            case "uploadfiles": return r.UploadFiles(EventName, Url, (Map<String, RequestBody>) p[0]);
            case "uploadimage": return r.UploadImage(EventName, Url, (String) p[0], (String) p[1]);
            // An unlisted method gets the first parameter, or null when none were recorded.
            default: return r.Start(Method, EventName, Url, p.length > 0 ? p[0] : null);
        }
    }
}
