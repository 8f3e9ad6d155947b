/*
 * Wraps one token string as a value whose equality, hash code and text form all depend only on
 * that token.
 */
package app.state;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class TokenHolder {

    private String token;

    public TokenHolder(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof TokenHolder)) return false;
        TokenHolder that = (TokenHolder) o;
        // Objects.equal treats two null tokens as equal, so two instances that both hold null
        // match.
        return Objects.equal(this.token, that.token);
    }
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.token});
    }
    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("token", this.token).toString();
    }
}
