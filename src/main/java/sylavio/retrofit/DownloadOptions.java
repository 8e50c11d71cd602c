package sylavio.retrofit;

import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/**
 * Options of Retrofit.Download. Made by Retrofit.SetDownloadOptions, which from then on
 * downloads with them. The setters return the object, for chaining.
 */
@BA.ShortName("Amir_DownloadOptions")
public class DownloadOptions {
    private final Retrofit r;
    String Key, TargetDir, TargetName, Dir, Name, Prefix, Suffix;
    int Max;
    boolean Streaming, IsProgress, IsProgress2, IsProgress3, SaveFile, isCut;
    ProgressBar Bar, Bar2;
    TextView Label;

    @BA.Hide
    public DownloadOptions(Retrofit r) {
        this.r = r;
        r.Download = this;
    }

    /** Streamed, into the app's download folder under the url's file name, progress 0-100. */
    public DownloadOptions Default() {
        Key = "download";
        TargetDir = "";
        TargetName = "";
        Dir = "";
        Name = "";
        Prefix = "";
        Suffix = "";
        Max = 100;
        Streaming = true;
        IsProgress = IsProgress2 = IsProgress3 = SaveFile = isCut = false;
        return this;
    }

    /** The key given to the events as message. */
    public DownloadOptions SetKey(String Key) {
        this.Key = Key;
        return this;
    }

    /** Where the file is written; an empty name takes the url's file name. */
    public DownloadOptions SetTarget(String Dir, String FileName) {
        TargetDir = Dir;
        TargetName = FileName;
        return this;
    }

    /** False: the whole body is received before it is written (small files). */
    public DownloadOptions SetStreaming(boolean Streaming) {
        this.Streaming = Streaming;
        return this;
    }

    /** The maximum of the progress passed to EventName_onProgress and the label. */
    public DownloadOptions SetMax(int Max) {
        this.Max = Max;
        return this;
    }

    public DownloadOptions SetProgressBar(ProgressBar Bar) {
        this.Bar = Bar;
        IsProgress = true;
        return this;
    }

    public DownloadOptions SetProgressBar2(ProgressBar Bar) {
        Bar2 = Bar;
        IsProgress2 = true;
        return this;
    }

    /** The label shows Prefix & progress & Suffix. */
    public DownloadOptions SetProgressLabel(TextView Label, String Prefix, String Suffix) {
        this.Label = Label;
        this.Prefix = Prefix;
        this.Suffix = Suffix;
        IsProgress3 = true;
        return this;
    }

    /** After a download the file is copied (or moved, with Cut) to Dir, named Name ("" keeps its name). */
    public DownloadOptions SaveTo(String Dir, String Name, boolean Cut) {
        this.Dir = Dir;
        this.Name = Name;
        isCut = Cut;
        SaveFile = true;
        return this;
    }

    /** Raises Prefix_DownloadSucess(EventName, Message, Path, Name, Size) after each download. */
    public DownloadOptions DownloadSucessEvent(String Prefix) {
        r.SucDE = Prefix;
        r.SucDEb = true;
        return this;
    }
}
