package sylavio.retrofit;

import anywheresoftware.b4a.BA;

/**
 * Renames a request's events: with suffixes "Done", "Result" and "Failed", the request "Api"
 * also raises api_done, api_result(ResponseBody) and api_failed(Message). A method returning
 * Null raises nothing.
 */
@BA.ShortName("Amir_CallAdapter")
public class CallAdapter {
    private String[] events;

    public CallAdapter Initialize(String CompleteSuffix, String NextSuffix, String ErrorSuffix) {
        events = new String[]{CompleteSuffix, NextSuffix, ErrorSuffix};
        return this;
    }

    @BA.Hide
    public String[] getEvents(Object Sender, String EventName) {
        return events;
    }

    @BA.Hide
    public Object[] onCompleted(Object Sender, String EventName) {
        return new Object[]{};
    }

    @BA.Hide
    public Object[] onNext(Object Sender, String EventName, Amir_ResponseBody ResponseBody) {
        return new Object[]{ResponseBody};
    }

    @BA.Hide
    public Object[] onError(Object Sender, String EventName, String Message) {
        return new Object[]{Message};
    }
}
