// Stand-in for the seller backend: the goods endpoints. Goods are kept per store with their shelf state and audit
// state (seed/goods.json); the three manage tabs are on sale, in audit (waiting or refused) and off shelf.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class GoodsRoutes implements Routes {
    public static final int TAB_ON_SALE = 1;
    public static final int TAB_AUDIT = 2;
    public static final int TAB_OFF_SHELF = 3;

    /** A goods item (spu) as stored. state 1 = on shelf; auditStatus 0 = waiting, 1 = passed, -1 = refused. */
    public static class Spu {
        public String spuId;
        public long storeId;
        public String title;
        public String detail;
        public String categoryId3;
        public int invitationAmount;
        public List<Image> carouselImages = new ArrayList<>();
        public List<Image> detailImages = new ArrayList<>();
        public List<Sku> skuInfos = new ArrayList<>();
        public Video video;
        public int state;
        public int auditStatus;
        public String auditResult;
    }

    public static class Image {
        public String imageId;
        public String url;
        public int shortId;
    }

    public static class Sku {
        public String skuId;
        public String skuName;
        public String image;
        public int price;
        public int qty;
    }

    public static class Video {
        public String videoUrl;
        public String thumbUrl;
    }

    public static class Category {
        public long categoryId;
        public String categoryName;
        public List<Category> secondCategoryList;
        public List<Category> thirdCategoryList;
    }

    static class PaymentOrder {
        long storeId;
        int verfiyStatus;
    }

    static class Data {
        List<Category> categories;
        List<PaymentOrder> paymentOrders;
        List<Spu> goods;
    }

    private static volatile Data data = new Data();
    private static final AtomicInteger ids = new AtomicInteger(1000);

    @Override
    public void reset() {
        data = Seed.load("goods.json", Data.class);
    }

    /** The goods of a store, in the order they were added. */
    public static synchronized List<Spu> goods(long storeId) {
        List<Spu> list = new ArrayList<>();
        for (Spu spu : data.goods) {
            if (spu.storeId == storeId) {
                list.add(spu);
            }
        }
        return list;
    }

    public static synchronized Spu find(String spuId) {
        for (Spu spu : data.goods) {
            if (spu.spuId.equals(spuId)) {
                return spu;
            }
        }
        return null;
    }

    /** Which manage tab a goods item shows in. */
    public static int tabOf(Spu spu) {
        if (spu.auditStatus != 1) {
            return TAB_AUDIT;
        }
        return spu.state == 1 ? TAB_ON_SALE : TAB_OFF_SHELF;
    }

    @Override
    public void register(ApiServer server) {
        server.route("api/admin/m/spu/page", this::page);
        server.route("api/admin/m/spu/delete", call -> {
            synchronized (GoodsRoutes.class) {
                data.goods.remove(own(call));
            }
            return null;
        });
        server.route("api/admin/m/spu/reaudit", this::reaudit);
        server.route("api/admin/m/spu/addspu", this::add);
        server.route("api/admin/m/spu/edit/detail", call -> detail(own(call)));
        server.route("api/admin/m/spu/edit", this::edit);
        server.route("api/category/list", call -> categories(call.param("keyword")));
        server.route("api/category/third/list", call -> {
            call.seller();
            List<JsonObject> list = new ArrayList<>();
            for (Category third : thirdCategories()) {
                JsonObject o = new JsonObject();
                o.addProperty("categoryId", String.valueOf(third.categoryId));
                o.addProperty("categoryName", third.categoryName);
                list.add(o);
            }
            return list;
        });
        server.route("api/store/createpaymentorder", call -> {
            long storeId = call.seller().storeId;
            for (PaymentOrder order : data.paymentOrders) {
                if (order.storeId == storeId) {
                    return order;
                }
            }
            throw new Fail(500, "店铺不存在");
        });
        // Several files at once (pictures, a video or its cover): [{url}] in the order sent.
        server.route("api/admin/m/live/uploadform", call -> {
            call.seller();
            if (call.files().isEmpty()) {
                throw new Fail(500, "请选择文件");
            }
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < call.files().size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("url", ApiServer.fileUrl(call.fileNames().get(i), call.files().get(i)));
                list.add(o);
            }
            return list;
        });
    }

    /** The goods item named by spuId in the body, if it belongs to the caller's store. */
    private static Spu own(Call call) {
        Seller seller = call.seller();
        Spu spu = find(Objects.toString(call.param("spuId"), ""));
        if (spu == null || spu.storeId != seller.storeId) {
            throw new Fail(500, "商品不存在");
        }
        return spu;
    }

    private Object page(Call call) {
        Seller seller = call.seller();
        JsonObject body = call.body();
        int listType = body.has("listType") ? body.get("listType").getAsInt() : TAB_ON_SALE;
        JsonObject parm = body.has("pageParm") ? body.getAsJsonObject("pageParm") : new JsonObject();
        int page = parm.has("page") ? Math.max(1, parm.get("page").getAsInt()) : 1;
        int limit = parm.has("limit") ? Math.max(1, parm.get("limit").getAsInt()) : 10;
        String keyWord = parm.has("keyWord") && !parm.get("keyWord").isJsonNull() ? parm.get("keyWord").getAsString().trim() : "";

        int[] counts = new int[4];
        List<Spu> matching = new ArrayList<>();
        List<Spu> all = goods(seller.storeId);
        // Newest first.
        for (int i = all.size() - 1; i >= 0; i--) {
            Spu spu = all.get(i);
            int tab = tabOf(spu);
            counts[tab]++;
            if (tab == listType && (keyWord.isEmpty() || spu.title.contains(keyWord))) {
                matching.add(spu);
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (Spu spu : ApiServer.pageRows(matching, page, limit)) {
            items.add(item(spu));
        }
        JsonObject list = new JsonObject();
        list.addProperty("totalCount", matching.size());
        list.addProperty("pageCount", ApiServer.pageCount(matching.size(), limit));
        list.add("goodsItemList", ApiServer.GSON.toJsonTree(items));
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("salesCount", counts[TAB_ON_SALE]);
        result.addProperty("auditCount", counts[TAB_AUDIT]);
        result.addProperty("removedCount", counts[TAB_OFF_SHELF]);
        return result;
    }

    /** A list row: first picture, lowest SKU price, total stock. */
    private static JsonObject item(Spu spu) {
        JsonObject o = new JsonObject();
        o.addProperty("spuId", spu.spuId);
        o.addProperty("title", spu.title);
        String picture = spu.carouselImages.isEmpty() ? "" : spu.carouselImages.get(0).url;
        o.addProperty("thumbUrl", picture);
        int price = Integer.MAX_VALUE;
        int quantity = 0;
        for (Sku sku : spu.skuInfos) {
            price = Math.min(price, sku.price);
            quantity += sku.qty;
        }
        o.addProperty("price", spu.skuInfos.isEmpty() ? 0 : price);
        o.addProperty("quantity", quantity);
        o.addProperty("state", spu.state);
        o.addProperty("auditStatus", spu.auditStatus);
        o.addProperty("auditResult", spu.auditResult);
        return o;
    }

    /** state 0 takes an item on sale off the shelf; state 1 puts an item that passed audit back on sale. */
    private Object reaudit(Call call) {
        Spu spu = own(call);
        int state = Integer.parseInt(Objects.toString(call.param("state"), "-1"));
        synchronized (GoodsRoutes.class) {
            if (spu.auditStatus != 1) {
                throw new Fail(500, "商品审核中，不能上下架");
            }
            if (state != 0 && state != 1) {
                throw new Fail(500, "参数错误");
            }
            spu.state = state;
        }
        return null;
    }

    private Object detail(Spu spu) {
        JsonObject o = ApiServer.GSON.toJsonTree(spu).getAsJsonObject();
        o.remove("storeId");
        o.addProperty("categoryId3Name", categoryName(spu.categoryId3));
        return o;
    }

    /** A new goods item waits for audit, off the shelf. */
    private Object add(Call call) {
        Seller seller = call.seller();
        Spu spu = new Spu();
        spu.spuId = "spu" + ids.incrementAndGet();
        spu.storeId = seller.storeId;
        fill(spu, call.body());
        backToAudit(spu);
        synchronized (GoodsRoutes.class) {
            data.goods.add(spu);
        }
        return null;
    }

    /**
     * Saves an edited goods item. Changing only SKU prices and stock keeps its state; any other change sends it
     * back to audit, off the shelf.
     */
    private Object edit(Call call) {
        Spu spu = own(call);
        Spu changed = new Spu();
        fill(changed, call.body());
        synchronized (GoodsRoutes.class) {
            boolean onlyPriceAndStock = Objects.equals(changed.title, spu.title)
                    && Objects.equals(changed.detail, spu.detail)
                    && Objects.equals(changed.categoryId3, spu.categoryId3)
                    && changed.invitationAmount == spu.invitationAmount
                    && sameUrls(changed.carouselImages, spu.carouselImages)
                    && sameUrls(changed.detailImages, spu.detailImages)
                    && sameSkus(changed.skuInfos, spu.skuInfos)
                    && Objects.equals(changed.video == null ? null : changed.video.videoUrl,
                    spu.video == null ? null : spu.video.videoUrl);
            copyFields(changed, spu);
            if (!onlyPriceAndStock) {
                backToAudit(spu);
            }
        }
        return null;
    }

    /** Reads and checks the fields of an add or edit body into spu. */
    private static void fill(Spu spu, JsonObject body) {
        Spu in = ApiServer.GSON.fromJson(body, Spu.class);
        if (in.categoryId3 == null || categoryName(in.categoryId3) == null) {
            throw new Fail(500, "请选择商品类别");
        }
        if (in.title == null || in.title.trim().isEmpty()) {
            throw new Fail(500, "请输入标题");
        }
        if (in.detail == null || in.detail.trim().isEmpty()) {
            throw new Fail(500, "请输入商品详情");
        }
        if (in.carouselImages == null || in.carouselImages.isEmpty() || in.carouselImages.size() > 5) {
            throw new Fail(500, "商品图需1到5张");
        }
        if (in.detailImages == null || in.detailImages.isEmpty() || in.detailImages.size() > 20) {
            throw new Fail(500, "详情图需1到20张");
        }
        if (in.skuInfos == null || in.skuInfos.isEmpty()) {
            throw new Fail(500, "请添加规格");
        }
        for (Sku sku : in.skuInfos) {
            if (sku.skuName == null || sku.skuName.trim().isEmpty() || sku.price < 0 || sku.qty < 0) {
                throw new Fail(500, "规格信息不完整");
            }
            if (sku.skuId == null || sku.skuId.isEmpty()) {
                sku.skuId = "sku" + ids.incrementAndGet();
            }
        }
        for (List<Image> images : Arrays.asList(in.carouselImages, in.detailImages)) {
            images.sort((a, b) -> Integer.compare(a.shortId, b.shortId));
            for (Image image : images) {
                if (image.imageId == null || image.imageId.isEmpty()) {
                    image.imageId = "img" + ids.incrementAndGet();
                }
            }
        }
        in.title = in.title.trim();
        in.detail = in.detail.trim();
        if (in.video != null && (in.video.videoUrl == null || in.video.videoUrl.isEmpty())) {
            in.video = null;
        }
        copyFields(in, spu);
    }

    /** The fields an add or edit body sets. */
    private static void copyFields(Spu from, Spu to) {
        to.title = from.title;
        to.detail = from.detail;
        to.categoryId3 = from.categoryId3;
        to.invitationAmount = from.invitationAmount;
        to.carouselImages = from.carouselImages;
        to.detailImages = from.detailImages;
        to.skuInfos = from.skuInfos;
        to.video = from.video;
    }

    /** Off the shelf, waiting for audit (a new item, or an edit beyond price and stock). */
    private static void backToAudit(Spu spu) {
        spu.state = 0;
        spu.auditStatus = 0;
        spu.auditResult = "";
    }

    private static boolean sameUrls(List<Image> a, List<Image> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!Objects.equals(a.get(i).url, b.get(i).url)) {
                return false;
            }
        }
        return true;
    }

    /** Same SKUs with the same names and pictures (price and stock may differ). */
    private static boolean sameSkus(List<Sku> a, List<Sku> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!Objects.equals(a.get(i).skuId, b.get(i).skuId) || !Objects.equals(a.get(i).skuName, b.get(i).skuName)
                    || !Objects.equals(emptyToNull(a.get(i).image), emptyToNull(b.get(i).image))) {
                return false;
            }
        }
        return true;
    }

    private static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    /** The name of a third-level category, null when there is none with that id. */
    static String categoryName(String categoryId3) {
        for (Category third : thirdCategories()) {
            if (String.valueOf(third.categoryId).equals(categoryId3)) {
                return third.categoryName;
            }
        }
        return null;
    }

    /** Every third-level category, in tree order. */
    private static List<Category> thirdCategories() {
        List<Category> thirds = new ArrayList<>();
        for (Category first : data.categories) {
            for (Category second : first.secondCategoryList) {
                thirds.addAll(second.thirdCategoryList);
            }
        }
        return thirds;
    }

    /**
     * The category tree; with a keyword only the third-level entries whose name, or a parent's name, holds it
     * (and the branches leading to them).
     */
    private static List<Category> categories(String keyword) {
        String key = keyword == null ? "" : keyword.trim();
        List<Category> tree = new ArrayList<>();
        for (Category first : data.categories) {
            List<Category> seconds = new ArrayList<>();
            for (Category second : first.secondCategoryList) {
                List<Category> thirds = new ArrayList<>();
                for (Category third : second.thirdCategoryList) {
                    if (key.isEmpty() || first.categoryName.contains(key) || second.categoryName.contains(key)
                            || third.categoryName.contains(key)) {
                        thirds.add(third);
                    }
                }
                if (!thirds.isEmpty()) {
                    seconds.add(copy(second, null, thirds));
                }
            }
            if (!seconds.isEmpty()) {
                tree.add(copy(first, seconds, null));
            }
        }
        return tree;
    }

    private static Category copy(Category from, List<Category> seconds, List<Category> thirds) {
        Category c = new Category();
        c.categoryId = from.categoryId;
        c.categoryName = from.categoryName;
        c.secondCategoryList = seconds;
        c.thirdCategoryList = thirds;
        return c;
    }
}
