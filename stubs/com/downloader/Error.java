// Stand-in for PRDownloader's Error: why a download failed (a non-2xx reply with its code and body, or a connection/IO error).
package com.downloader;

public class Error {
    public boolean serverError;
    public int responseCode;
    public String serverErrorMessage;
    public boolean connectionError;
    public Throwable connectionException;
}
