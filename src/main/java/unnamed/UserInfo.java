package unnamed;

/** A user signed in through Douyin or Kuaishou (DouyinAuthThread / KuaishouAuthThread). */
public class UserInfo {
    public String avatar;
    public String unionId;
    public String nickname;
    public String openId;
    public String accessToken;

    public UserInfo(String avatar, String unionId, String nickname, String openId, String accessToken) {
        this.avatar = avatar;
        this.unionId = unionId;
        this.nickname = nickname;
        this.openId = openId;
        this.accessToken = accessToken;
    }
}
