// Stand-in for the chat SDK (co.weldania, vendored and not served): how to sign in: type is the kind (its ordinal picks the sign-in), username the email or token.
package co.weldania.core.types;

public class AccountDetails {
    public enum Type { Username, Facebook, Twitter, Google, Anonymous, Register, Custom }

    public final Type type;
    public final String username;
    public final String password;

    public AccountDetails(Type type, String username, String password) {
        this.type = type;
        this.username = username;
        this.password = password;
    }

    public static AccountDetails username(String email, String password) {
        return new AccountDetails(Type.Username, email, password);
    }

    public static AccountDetails register(String email, String password) {
        return new AccountDetails(Type.Register, email, password);
    }
}
