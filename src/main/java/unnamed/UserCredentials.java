package unnamed;

/** The user name and password of an RTSP URI. */
public final class UserCredentials {
    public final String username;
    public final String password;

    public UserCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
