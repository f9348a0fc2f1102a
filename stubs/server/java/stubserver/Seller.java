// Stand-in for the seller backend: one seller account with its store, as kept in seed/sellers.json.
package stubserver;

public class Seller {
    public long id;
    public String phone;
    public String password;
    public String token;
    public long storeId;
    public String storeName;
    public String nickname;
    public String portrait;
    public String imAccount;
}
