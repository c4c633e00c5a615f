/*
 * Unchecked exception carrying a numeric kind and a replaceable cause; getCause returns the
 * mutable wrapped field, which HexEncoder sets after construction.
 */
package app.hex;

public final class EncodingException extends IllegalStateException {

    public final int kind;

    public Throwable wrapped;

    public EncodingException(Exception exc, String str) {
        super(str);
        this.kind = 1;
        this.wrapped = exc;
    }

    public EncodingException(String str, int kind) {
        super(str);
        this.kind = kind;
    }

    @Override
    public final Throwable getCause() {
        return this.wrapped;
    }
}
