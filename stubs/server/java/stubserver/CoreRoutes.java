// Stand-in for the seller backend: accounts, sign-in and the user centre (seed/sellers.json).
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CoreRoutes implements Routes {
    private static volatile List<Seller> sellers = new ArrayList<>();

    public static List<Seller> sellers() {
        return sellers;
    }

    public static Seller byToken(String token) {
        for (Seller s : sellers) {
            if (s.token != null && s.token.equals(token)) {
                return s;
            }
        }
        return null;
    }

    public static Seller byPhone(String phone) {
        for (Seller s : sellers) {
            if (s.phone.equals(phone)) {
                return s;
            }
        }
        return null;
    }

    @Override
    public void reset() {
        sellers = Seed.load("sellers.json", new TypeToken<List<Seller>>() { }.getType());
    }

    @Override
    public void register(ApiServer server) {
        // Sign-in: phone (loginName) and password must match a seeded seller; answers the seller's token.
        server.route("api/admin/signin", call -> {
            String phone = call.param("loginName");
            String password = call.param("passWord");
            Seller seller = byPhone(phone);
            if (seller == null) {
                throw new Fail(400, "账号不存在");
            }
            if (password == null || !password.equals(seller.password)) {
                throw new Fail(400, "密码错误");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("token", seller.token);
            return info;
        });
        // User centre: the signed-in seller's store profile and amounts (the money area keeps the amounts).
        server.route("api/admin/m/userapi/usercenter", call -> {
            Seller seller = call.seller();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("storeId", String.valueOf(seller.storeId));
            info.put("storeName", seller.storeName);
            info.put("userName", seller.nickname);
            info.put("headThumb", seller.portrait);
            info.put("accountBalance", MoneyRoutes.accountBalance(seller.id));
            info.put("freezeAmount", MoneyRoutes.freezeAmount(seller.id));
            return info;
        });
    }
}
