// Stand-in for the seller backend: the account endpoints (profile, portrait upload, SMS code and password,
// return addresses, region tree), state in memory loaded from seed/account.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class AccountRoutes implements Routes {
    /**
     * The profile fields the Seller object does not keep. Nickname (userName), portrait (headThumb), phone and
     * password live on the shared Seller, so sign-in and the user centre see every change made here.
     */
    public static class Profile {
        public long sellerId;
        public int sex;
        public String birthday;
        public String realName;
        public String idNumber;
        public String email;
        public String introduce;
    }

    public static class Address {
        public long sellerId;
        public String addressId;
        public String name;
        public String phone;
        public String provinceId;
        public String provinceName;
        public String cityId;
        public String cityName;
        public String districtId;
        public String districtName;
        public String streetId;
        public String streetName;
        public String address;
        public String zipCode;
        public int isDefault;
    }

    public static class Region {
        public String id;
        public String name;
        public String zipCode;
        public List<Region> children = new ArrayList<>();
    }

    static class Data {
        List<Profile> profiles = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<Region> regions = new ArrayList<>();
    }

    private static final String[] LEVELS = {"Province", "City", "District", "Street"};
    private static final Random RANDOM = new Random();

    private static volatile Data data = new Data();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static volatile JsonObject lastProfileEdit;
    private static volatile String lastUploadUrl;
    private static int nextAddress = 1;

    @Override
    public void reset() {
        data = Seed.load("account.json", Data.class);
        codes.clear();
        lastProfileEdit = null;
        lastUploadUrl = null;
        nextAddress = 1;
    }

    /** The profile kept for a seller (created empty for a seller the seed does not name). */
    public static synchronized Profile profile(Seller seller) {
        for (Profile p : data.profiles) {
            if (p.sellerId == seller.id) {
                return p;
            }
        }
        Profile p = new Profile();
        p.sellerId = seller.id;
        data.profiles.add(p);
        return p;
    }

    /** The seller's addresses, in the order they were added. */
    public static synchronized List<Address> addresses(long sellerId) {
        List<Address> list = new ArrayList<>();
        for (Address a : data.addresses) {
            if (a.sellerId == sellerId) {
                list.add(a);
            }
        }
        return list;
    }

    /** A fresh 6-digit SMS code (what the stand-in "sends"). */
    static String newSmsCode() {
        return String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
    }

    /** The last SMS code issued for a phone (what the phone would receive), or null. */
    public static String codeFor(String phone) {
        return codes.get(phone);
    }

    /** The body of the last edituserbaseinfo request, as sent. */
    public static JsonObject lastProfileEdit() {
        return lastProfileEdit;
    }

    /** The URL of the last portrait uploaded, or null. */
    public static String lastUploadUrl() {
        return lastUploadUrl;
    }

    @Override
    public void register(ApiServer s) {
        s.route("api/admin/m/userapi/queryuserbaseinfo", call -> userInfo(call.seller()));
        s.route("api/admin/m/userapi/edituserbaseinfo", this::editUserInfo);
        s.route("api/admin/m/live/headuploadform", call -> {
            call.seller();
            Map<String, Object> result = new LinkedHashMap<>();
            lastUploadUrl = ApiServer.fileUrl(call.fileName(), call.file());
            result.put("url", lastUploadUrl);
            return result;
        });
        s.route("api/verifycodeapi/sendverifycode", call -> {
            String phone = call.param("phone");
            if (CoreRoutes.byPhone(phone) == null) {
                throw new Fail(400, "该手机号未注册");
            }
            String code = newSmsCode();
            codes.put(phone, code);
            System.out.println("[stub] SMS code for " + phone + " (" + call.param("verifyType") + "): " + code);
            return null;
        });
        s.route("api/admin/editaccpwd", call -> {
            String phone = call.param("phone");
            String code = call.param("verifySNCode");
            String password = call.param("passWord");
            Seller seller = CoreRoutes.byPhone(phone);
            if (seller == null) {
                throw new Fail(400, "该手机号未注册");
            }
            if (code == null || code.isEmpty() || !code.equals(codes.get(phone))) {
                throw new Fail(400, "验证码错误");
            }
            codes.remove(phone);
            seller.password = password;
            return null;
        });
        s.route("api/admin/m/useraddress/list", call -> addresses(call.seller().id));
        s.route("api/admin/m/useraddress/add", call -> saveAddress(call, null));
        s.route("api/admin/m/useraddress/edit", call -> saveAddress(call, call.param("addressId")));
        s.route("api/admin/m/useraddress/setdefault", call -> {
            Address a = address(call.seller(), call.param("addressId"));
            makeDefault(a);
            return null;
        });
        s.route("api/admin/m/useraddress/clear", call -> {
            Address a = address(call.seller(), call.param("addressId"));
            synchronized (AccountRoutes.class) {
                data.addresses.remove(a);
            }
            return null;
        });
        s.route("api/address/list", call -> regions(call.param("areaType"), call.param("areaId")));
    }

    private static Map<String, Object> userInfo(Seller seller) {
        Profile p = profile(seller);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userName", seller.nickname);
        info.put("headThumb", seller.portrait);
        info.put("sex", p.sex);
        info.put("birthday", p.birthday);
        info.put("realName", p.realName);
        info.put("idNumber", p.idNumber);
        info.put("email", p.email);
        info.put("phone", seller.phone);
        info.put("introduce", p.introduce);
        return info;
    }

    private Object editUserInfo(Call call) {
        Seller seller = call.seller();
        JsonObject body = call.body();
        Profile p = profile(seller);
        boolean verified = p.idNumber != null && !p.idNumber.isEmpty();
        if (verified && (body.has("sex") || body.has("realName") || body.has("birthday"))) {
            throw new Fail(400, "已实名认证，不能修改");
        }
        synchronized (AccountRoutes.class) {
            if (body.has("userName")) {
                seller.nickname = text(body, "userName").trim();
            }
            if (body.has("headThumb")) {
                seller.portrait = text(body, "headThumb");
            }
            if (body.has("email")) {
                p.email = text(body, "email");
            }
            if (body.has("realName")) {
                p.realName = text(body, "realName");
            }
            if (body.has("Introduce")) {
                p.introduce = text(body, "Introduce");
            }
            if (body.has("birthday")) {
                p.birthday = text(body, "birthday");
            }
            if (body.has("sex")) {
                p.sex = body.get("sex").getAsInt();
            }
            lastProfileEdit = body.deepCopy();
        }
        return null;
    }

    private static String text(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Address address(Seller seller, String addressId) {
        for (Address a : addresses(seller.id)) {
            if (a.addressId.equals(addressId)) {
                return a;
            }
        }
        throw new Fail(404, "地址不存在");
    }

    /** Adds (addressId null) or edits an address; a default one clears the others. */
    private static Object saveAddress(Call call, String addressId) {
        Seller seller = call.seller();
        Address a;
        synchronized (AccountRoutes.class) {
            if (addressId == null) {
                a = new Address();
                a.sellerId = seller.id;
                a.addressId = "new-" + (nextAddress++);
                data.addresses.add(a);
            } else {
                a = address(seller, addressId);
            }
            a.name = call.param("name");
            a.phone = call.param("phone");
            a.provinceId = call.param("provinceId");
            a.provinceName = call.param("provinceName");
            a.cityId = call.param("cityId");
            a.cityName = call.param("cityName");
            a.districtId = call.param("districtId");
            a.districtName = call.param("districtName");
            a.streetId = call.param("streetId");
            a.streetName = call.param("streetName");
            a.address = call.param("address");
            a.zipCode = call.param("zipCode");
            a.isDefault = "1".equals(call.param("isDefault")) ? 1 : 0;
            if (a.isDefault == 1) {
                makeDefault(a);
            }
        }
        return null;
    }

    private static synchronized void makeDefault(Address chosen) {
        for (Address a : data.addresses) {
            if (a.sellerId == chosen.sellerId) {
                a.isDefault = a == chosen ? 1 : 0;
            }
        }
    }

    /** The regions one level below areaId (the provinces for an empty id); areaType names that level. */
    private static List<Map<String, Object>> regions(String areaType, String areaId) {
        List<Region> level;
        int depth;
        if (areaId == null || areaId.isEmpty()) {
            level = data.regions;
            depth = 0;
        } else {
            Region parent = null;
            depth = -1;
            List<Region> row = data.regions;
            for (int d = 0; d < LEVELS.length && parent == null; d++) {
                List<Region> next = new ArrayList<>();
                for (Region r : row) {
                    if (r.id.equals(areaId)) {
                        parent = r;
                        depth = d + 1;
                    }
                    next.addAll(r.children);
                }
                row = next;
            }
            if (parent == null) {
                throw new Fail(404, "地区不存在");
            }
            level = parent.children;
        }
        if (depth >= LEVELS.length || (areaType != null && !areaType.equals(LEVELS[depth]))) {
            throw new Fail(400, "地区级别不符");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Region r : level) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("regionId", r.id);
            item.put("regionName", r.name);
            item.put("zipCode", r.zipCode);
            list.add(item);
        }
        return list;
    }
}
