// Stand-in backend: an error answer {code, msg} that a handler throws.
package backend;

public final class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
