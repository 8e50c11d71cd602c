package sylavio.retrofit;

import anywheresoftware.b4a.BA;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Makes the bodies and parts that the upload requests send.
 */
@BA.ShortName("Amir_RequestBodyCreate")
public class RequestBodyCreate {
    public RequestBody Create(String MediaType, String Content) {
        return RequestBody.create(okhttp3.MediaType.parse(MediaType), Content);
    }

    public RequestBody CreateFromFile(String MediaType, String Dir, String FileName) {
        return RequestBody.create(okhttp3.MediaType.parse(MediaType), new File(Dir, FileName));
    }

    /** A file part of a multipart body. */
    public MultipartBody.Part CreatePart(String Name, String MediaType, String Dir, String FileName) {
        return MultipartBody.Part.createFormData(Name, FileName, CreateFromFile(MediaType, Dir, FileName));
    }

    /** A text part of a multipart body. */
    public MultipartBody.Part CreateTextPart(String Name, String Value) {
        return MultipartBody.Part.createFormData(Name, Value);
    }
}
