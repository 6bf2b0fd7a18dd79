package com.meltavik.look.download;

/**
 * Why a download failed.
 */
public class DownloadError {

    public enum ErrorType {
        /** The connection failed or broke off. */
        NETWORK_ERROR,
        /** The server answered with an error status. */
        HTTP_ERROR,
        /** The file could not be written, or is missing or empty when done. */
        FILE_ERROR,
        /** The user paused or removed the download. */
        STOP_DOWNLOAD,
        /** The URL is already downloading. */
        REPEAT_DOWNLOAD
    }

    private final ErrorType errorType;
    private final String detail;

    public DownloadError(ErrorType errorType) {
        this(errorType, null);
    }

    public DownloadError(ErrorType errorType, String detail) {
        this.errorType = errorType;
        this.detail = detail;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getDetail() {
        return detail;
    }
}
