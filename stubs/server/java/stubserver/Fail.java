// Stand-in for the seller backend: a refusal, sent as {"code":code,"message":message}.
package stubserver;

public class Fail extends RuntimeException {
    public final int code;

    public Fail(int code, String message) {
        super(message);
        this.code = code;
    }
}
