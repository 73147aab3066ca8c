// Stand-in for the chat SDK (co.weldania, vendored and not served): how to sign in: a is the kind (its ordinal picks the sign-in), b the email or token, c the password.
package co.weldania.core.types;

public class AccountDetails {
    public enum Type { Username, Facebook, Twitter, Google, Anonymous, Register, Custom }

    public final Type a;
    public final String b;
    public final String c;

    public AccountDetails(Type type, String username, String password) {
        this.a = type;
        this.b = username;
        this.c = password;
    }

    public static AccountDetails username(String email, String password) {
        return new AccountDetails(Type.Username, email, password);
    }

    public static AccountDetails register(String email, String password) {
        return new AccountDetails(Type.Register, email, password);
    }
}
