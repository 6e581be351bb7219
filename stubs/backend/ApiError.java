// Stand-in backend: an error answer {code, msg} that a handler throws, sent with HTTP status 200 unless one is given.
package backend;

public final class ApiError extends RuntimeException {
    public final int code;
    public final int status;

    public ApiError(int code, String msg) {
        this(code, msg, 200);
    }

    public ApiError(int code, String msg, int status) {
        super(msg);
        this.code = code;
        this.status = status;
    }
}
