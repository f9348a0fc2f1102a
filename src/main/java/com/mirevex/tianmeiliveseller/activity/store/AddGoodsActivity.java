/*
 * Lets a seller create a new product or edit an existing one: a category, a title, a description,
 * up to five carousel images, up to twenty detail images, an optional video with a cover, a
 * referral bonus and one or more SKU rows. A non-empty spu_id extra switches to edit mode; the
 * presenter then loads the product and fills the form through showDefaultGoodsDetail, and a
 * non-zero auditStatus locks the category, title, description, video, images and SKU names and
 * structure. Picked images go from onActivityResult through Luban compression to a group upload,
 * and the currentUpload type routes the returned URLs into the matching grid or SKU row. A video
 * goes through a progress upload and then a separate cover upload. On commit, submit validates the
 * form, collectSku reads every SKU row, and the grids become ordered image lists for the
 * presenter's addGoods or editGoods.
 */
package com.mirevex.tianmeiliveseller.activity.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.adapter.store.ChooseGoodsDetailImageAdapter;
import com.mirevex.tianmeiliveseller.adapter.store.ChooseGoodsImageAdapter;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.bean.UploadFormBean;
import com.mirevex.tianmeiliveseller.bean.store.GoodsImageBtn;
import com.mirevex.tianmeiliveseller.bean.store.GoodsImageItem;
import com.mirevex.tianmeiliveseller.bean.store.GoodsSkuInfo;
import com.mirevex.tianmeiliveseller.bean.store.ThirdCategory;
import com.mirevex.tianmeiliveseller.bean.store.request.EditGoodsRequest;
import com.mirevex.tianmeiliveseller.bean.store.request.EditImageInfo;
import com.mirevex.tianmeiliveseller.contract.store.AddGoodsContract;
import com.mirevex.tianmeiliveseller.http.customRequestBody.ProgressRequestBody;
import com.mirevex.tianmeiliveseller.listener.OnDialogClickListener;
import com.mirevex.tianmeiliveseller.listener.OnItemDragListener;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.store.AddGoodsPresenter;
import com.mirevex.tianmeiliveseller.utils.DeleteFileUtil;
import com.mirevex.tianmeiliveseller.utils.DensityUtils;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.FileSizeUtil;
import com.mirevex.tianmeiliveseller.utils.FileUtil;
import com.mirevex.tianmeiliveseller.utils.GlideEngine;
import com.mirevex.tianmeiliveseller.utils.GridLayoutItemDecoration;
import com.mirevex.tianmeiliveseller.utils.ItemDragHelperCallBack;
import com.mirevex.tianmeiliveseller.utils.LimitInputFilter;
import com.mirevex.tianmeiliveseller.utils.MediaUtil;
import com.mirevex.tianmeiliveseller.utils.StringUtils;
import com.mirevex.tianmeiliveseller.widget.BottomChoosePictureDialog;
import com.mirevex.tianmeiliveseller.widget.BottomListDialog;
import com.mirevex.tianmeiliveseller.widget.CommonTextDialog;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

/**
 * Serves as the presenter's view (AddGoodsContract.View) and as the progress callback of the video
 * upload body. It also handles clicks on the category row, the video delete icon, the add-SKU
 * button and the commit button.
 */
public class AddGoodsActivity extends BaseMvpActivity<AddGoodsPresenter> implements View.OnClickListener, AddGoodsContract.View, ProgressRequestBody.UploadCallbacks {


    private static final String TAG = AddGoodsActivity.class.getName();
    /**
     * The three image upload targets. The one stored in currentUpload when a picker opens is
     * passed to the presenter as the upload type, and the success callbacks switch on it to decide
     * which grid or SKU row gets the URLs.
     */
    private static final int REQUEST_GOODS = 0x1003;
    private static final int REQUEST_GOODS_DETAIL = 0x1004;
    private static final int REQUEST_SKU = 0x1005;

    /**
     * Set by a tap on a grid's add button or on an SKU image before the picture dialog opens, and
     * read again in pickFromAlbum and in uploadGroupPic once the compressed files are ready.
     */
    private int currentUpload = REQUEST_GOODS;

    private TopbarTransparentView topbar;
    private TextView tvCategory;
    private RecyclerView recyclerViewTitle, recyclerViewDetail;
    private List<MultiItemEntity> goodsTitles, goodsDetailImages;
    private ChooseGoodsImageAdapter chooseGoodsImageAdapter;
    private ChooseGoodsDetailImageAdapter chooseGoodsDetailImageAdapter;
    private EditText etGoodsTitle, etGoodsDetail, etInvitationAmount;
    private LinearLayout llSkus;
    private RelativeLayout rlCategory;
    private BottomListDialog categoryBottomListDialog;
    private List<ThirdCategory> goodsCategoryList;
    /**
     * FileProvider authority handed to EasyPhotos for both the album picker and the camera.
     */
    private String fileProvider = "com.mirevex.tianmeiliveseller.fileprovider";
    /**
     * How many more carousel images the album may return. The grid holds at most five, so with
     * three images shown this is 2, and the picker is capped there.
     */
    private int goodCount = 5;
    /**
     * Same as goodCount for the detail grid, which holds at most twenty images.
     */
    private int goodDetailCount = 20;
    private BottomChoosePictureDialog bottomChoosePictureDialog;
    /**
     * Rebuilt from the SKU rows by collectSku on every commit and sent to the presenter as is.
     */
    private List<GoodsSkuInfo> skuInfoList = new ArrayList<>();
    private CommonTextDialog dialog;
    private File captureFile;
    private String localPicPath = "";
    private String categoryId = "";
    private TextView tvCommit;
    /**
     * Tag of the SKU image view that waits for an upload result: the hash of that row's label
     * text. A delete tap sets it to 0.
     */
    private int currentSkuTag = 0;
    /** The number in the label of the SKU row created last. */
    private int skuNumber = 0;
    /**
     * Image URLs in grid order for a new product. submit wraps each one, together with its index,
     * into the matching HasShortId list just before addGoods.
     */
    private List<String> carouselImages = new ArrayList<>();
    private List<String> detailImages = new ArrayList<>();
    private List<EditImageInfo> carouselImagesHasShortId = new ArrayList<>();
    private List<EditImageInfo> detailImagesHasShortId = new ArrayList<>();
    private TextView tv_share_money;
    private TextView tv_province_money;
    private TextView tv_share_totle_money;
    private LinearLayout ll_ground_money;
    /**
     * Paths of the picked originals; these are the input to Luban in compress. onActivityResult
     * clears them for each new pick.
     */
    private List<String> filesPaths = new ArrayList<>();
    private List<String> compressedPicPaths = new ArrayList<>(); //压缩图的文件名  上传成功后长传路径
    /**
     * Edit-mode image lists, rebuilt at each commit from the adapters with image id, URL and
     * position index.
     */
    private List<EditGoodsRequest.GoodsImage> detailImageList = new ArrayList<>();
    private List<EditGoodsRequest.GoodsImage> carouselImageList = new ArrayList<>();

    /**
     * Appended to an SKU image URL only when it is loaded into the row thumbnail; the URL kept in
     * the row for submission stays without it.
     */
    public static String thumbnailUrl = "?imageView2/3/w/250/h/250/rq/50";
    /**
     * Non-empty only for an existing product; isEdit() tests this, and the edit request sends it
     * back.
     */
    private String spuId = "";
    /**
     * Copied from the GOODS_MANAGE_EDIT_TYPE extra and carried in the refresh event that
     * EditSuccess posts.
     */
    private int edit_type = 0;
    private TextView tv_add_video;
    private ImageView iv_play;
    private ImageView iv_video;
    private ImageView iv_video_delete;
    /**
     * Remote video and cover URLs sent with add and edit. They are null until a video is uploaded
     * or loaded, and empty strings after the delete icon is tapped.
     */
    private String videoUrl;
    private String coverUrl;
    private boolean hasCover;
    private RelativeLayout rl_video;

    private static final int REQUEST_CODE_SELECT_VIDEO = 0x1032;


    /**
     * Uses the external cache dir when external storage is mounted or cannot be removed, and the
     * internal cache dir otherwise. deleteCacheFile builds the Luban cache folder path from this
     * result.
     */
    public static String getDiskCachePath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            return context.getExternalCacheDir().getPath();
        } else {
            return context.getCacheDir().getPath();
        }
    }

    /**
     * Taken from the auditStatus extra. In edit mode any value other than 0 makes most of the form
     * read-only; createSkuLayout, both adapters, setMoreAction and showDefaultGoodsDetail all test
     * it.
     */
    private int AuditStatus = 0;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_goods;
    }

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // initAdapters and setMoreAction call isEdit() and read AuditStatus, so spuId and
        // AuditStatus must be read from the extras here before those steps run. Without extras
        // both keep their defaults, which means new-product mode.
        if (getIntent().getExtras() != null) {
            spuId = getIntent().getExtras().getString("spu_id", "");
            edit_type = getIntent().getExtras().getInt("GOODS_MANAGE_EDIT_TYPE", 0);
            AuditStatus = getIntent().getExtras().getInt("auditStatus", 0); //在是否编辑过，决定是编辑状态，还是只读状态
        }

    }

    private boolean isEdit() {

        return !StringUtils.isEmpty(spuId);
    }

    @Override
    protected void initView() {
        tvCommit = findViewById(R.id.tvCommit);
        tv_share_money = findViewById(R.id.tv_share_money);
        tv_province_money = findViewById(R.id.tv_province_money);
        tv_share_totle_money = findViewById(R.id.tv_share_totle_money);
        ll_ground_money = findViewById(R.id.ll_ground_money);
        topbar = findViewById(R.id.topbar_layout);
        tvCategory = findViewById(R.id.tvCategory);
        recyclerViewTitle = findViewById(R.id.recyclerViewTitle);
        recyclerViewDetail = findViewById(R.id.recyclerViewDetail);
        etGoodsTitle = findViewById(R.id.etGoodsTitle);
        etInvitationAmount = findViewById(R.id.etInvitationAmount);
        etGoodsDetail = findViewById(R.id.etGoodsDetail);
        llSkus = findViewById(R.id.llSkus);
        rlCategory = findViewById(R.id.rlCategory);
        // Limits the bonus input with LimitInputFilter; the SKU price field gets the same filter
        // in createSkuLayout.
        etInvitationAmount.setFilters(new InputFilter[]{new LimitInputFilter(2)});
        rl_video = findViewById(R.id.rl_video);
        iv_video = findViewById(R.id.iv_video);
        tv_add_video = findViewById(R.id.tv_add_video);
        iv_play = findViewById(R.id.iv_play);
        iv_video_delete = findViewById(R.id.iv_video_delete);
        // Goes through the permission dispatcher, which calls openAlumbVideo only after the
        // permission check passes.
        rl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddGoodsActivityPermissionsDispatcher.openAlumbVideoWithPermissionCheck(AddGoodsActivity.this);
            }
        });
        // Builds both image grids. The add buttons they start with depend on isEdit() and
        // AuditStatus, which prepareAction has already set.
        initAdapters();
        // The video tile is one grid cell: the screen width less 15dp, divided by four. On a
        // 1080px-wide screen at 3x density that is (1080 - 45) / 4 = 258px square.
        int videoSize = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(this, 15)) / 4;
        LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) rl_video.getLayoutParams();
        layoutparams.width = videoSize;
        layoutparams.height = videoSize;
        layoutparams.setMargins(DensityUtils.dp2px(this, 15), DensityUtils.dp2px(this, 24), 0, 0);
        rl_video.setLayoutParams(layoutparams);

        // Paired with unregister in onDestroy. The category chosen in GoodsCategoryActivity comes
        // back through onChooseCategory.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Hooks up the watcher that fills the bonus summary row whenever the bonus text changes.
        initAmountTextChange();
    }

    @Override
    protected void setMoreAction() {
        super.setMoreAction();
        // In edit mode the form is filled later by the presenter's showDefaultGoodsDetail
        // callback, which builds the SKU rows itself. A new product starts with one blank SKU row
        // here.
        if (isEdit()) {
            mPresenter.getEditGoodsDetail(spuId);
            topbar.setTitleText("编辑商品");
        } else {
            createSku();
        }
        // The category list is requested in both modes; showGoodsCategory stores it for
        // showCategoryDialog.
        mPresenter.getGoodsCategory();
        // Adding SKUs is blocked in the locked edit state, the same condition that hides the row
        // delete buttons.
        findViewById(R.id.tvAddSku).setVisibility(isEdit() && AuditStatus != 0 ? View.GONE : View.VISIBLE);
    }

    private void createSku() {
        llSkus.addView(createSkuLayout(null));
    }

    /**
     * Inflates one SKU row; with null it is blank, otherwise it is filled from the server data.
     * Two hidden text views in the row hold the uploaded image URL and the server SKU id, and
     * collectSku reads them back at commit.
     */
    private View createSkuLayout(GoodsSkuInfo goodsSkuInfo) {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_add_goods_add_spec, null);
        TextView tvSkuName = layout.findViewById(R.id.ivSkuName);
        TextView tvSkuImageUrl = layout.findViewById(R.id.tvSkuImageUrl);
        TextView tvSkuId = layout.findViewById(R.id.tvSkuId);
        TextView tvDeleteSku = layout.findViewById(R.id.tvDeleteSku);
        // Numbering restarts at 规格1 when there are no rows and otherwise goes on from the last
        // label, so a row added after a delete never repeats a label (or its tag).
        skuNumber = llSkus.getChildCount() == 0 ? 1 : skuNumber + 1;
        tvSkuName.setText("规格" + skuNumber);


        ImageView ivSku = layout.findViewById(R.id.ivSku);
        TextView tv_hint_iv = layout.findViewById(R.id.tv_hint_iv);
        // One quarter-width cell as for the video tile, less 14dp. In the 1080px, 3x example that
        // is 258 - 42 = 216px square.
        int skuWH = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(this, 15)) / 4 - DensityUtils.dp2px(this, 14);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(skuWH, skuWH);
        ivSku.setLayoutParams(layoutParams);

        ivSku.setOnClickListener(v -> {
            // 编辑商品只允许修改价格、库存
            if (isEdit() && AuditStatus != 0) {
                EToastUtil.toastShortMessage(this, "编辑商品只允许修改价格、库存");
                return;
            }
            // The row label's hash tags this image view and is kept in currentSkuTag. When the
            // upload returns, upLoadSuccess finds the row again with findViewWithTag; labels are
            // never reused, so an earlier row keeps a different label.
            v.setTag(tvSkuName.getText().toString().hashCode());
            currentSkuTag = tvSkuName.getText().toString().hashCode();
            currentUpload = REQUEST_SKU;
            showChoosePictureDialog();
        });

        EditText etSkuName = layout.findViewById(R.id.etSkuName);
        EditText etSkuQty = layout.findViewById(R.id.etSkuQty);
        EditText etSkuPrice = layout.findViewById(R.id.etSkuPrice);
        etSkuPrice.setFilters(new InputFilter[]{new LimitInputFilter(2)});


        // The SKU name is fixed in the locked edit state, while stock and price stay editable.
        etSkuName.setEnabled(!isEdit() || AuditStatus == 0);

        tvDeleteSku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the pending image target, so an SKU image upload that returns later finds
                // no view tagged 0.
                currentSkuTag = 0;
                showDeleteDialog(layout);
            }
        });
        // The delete button is hidden in the locked edit state and on any row created while the
        // container is empty. That covers the first row, so at least one row always stays.
        tvDeleteSku.setVisibility(isEdit() && AuditStatus != 0 ? View.GONE : llSkus.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        if (goodsSkuInfo != null) {
            etSkuName.setText(StringUtils.getNotEmptyStr(goodsSkuInfo.getSkuName()));
            // Prices arrive in fen and are shown in yuan through changeF2Y; collectSku turns them
            // back into fen.
            etSkuQty.setText(goodsSkuInfo.getQty() + "");
            etSkuPrice.setText(StringUtils.changeF2Y(goodsSkuInfo.getPrice()));
            if (!StringUtils.isEmpty(goodsSkuInfo.getImage())) {
                Glide.with(this).load(goodsSkuInfo.getImage() + thumbnailUrl).into(ivSku);
                tv_hint_iv.setVisibility(View.GONE);
            }
            // The raw URL without thumbnailUrl is kept here. collectSku only sets an SKU image
            // when this text is not empty.
            tvSkuImageUrl.setText(goodsSkuInfo.getImage());
            // The server SKU id goes back with the edit request so the existing SKU is updated;
            // new rows leave it empty.
            tvSkuId.setText(goodsSkuInfo.getSkuId() + "");
        }
        return layout;
    }

    private void initAdapters() {
        initTitleAdapter();
        initDetailAdapter();
    }

    private void initDetailAdapter() {
        goodsDetailImages = new ArrayList<>();
        // The trailing add button (item type 1) appears only when images may be added; in the
        // locked edit state the grid holds images only.
        if (!isEdit() || AuditStatus == 0) {
            goodsDetailImages.add(new GoodsImageBtn(goodsDetailImages.size()));
        }
        //在是否编辑过，决定是编辑状态，还是只读状态
        chooseGoodsDetailImageAdapter = new ChooseGoodsDetailImageAdapter(goodsDetailImages,isEdit() && AuditStatus != 0);
        recyclerViewDetail.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewDetail.addItemDecoration(new GridLayoutItemDecoration(this, R.drawable.bg_divider));
        chooseGoodsDetailImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivDelete:
                        Log.d("GoodsRemove","==="+chooseGoodsDetailImageAdapter.getData().size()+"====");
                        // Below 20 entries the list ends in the add button. That button is dropped
                        // here and the check below appends a new one. Example: 5 images and a
                        // button (6 entries), delete one: 5 entries, drop the button: 4, add a
                        // button: 5, then goodDetailCount = 20 - 5 + 1 = 16.
                        if (chooseGoodsDetailImageAdapter.getData().size() < 20) {
                            chooseGoodsDetailImageAdapter.remove(position);
                            chooseGoodsDetailImageAdapter.getData().remove(chooseGoodsDetailImageAdapter.getData().size() - 1);
                        } else {
                            // At 20 entries there may be twenty images and no button, so only the
                            // tapped entry is removed, and the check below then appends the
                            // button.
                            chooseGoodsDetailImageAdapter.remove(position);
                        }
                        if (chooseGoodsDetailImageAdapter.getData().isEmpty() || chooseGoodsDetailImageAdapter.getData().get(chooseGoodsDetailImageAdapter.getData().size() - 1).getItemType() != 1) {
                            chooseGoodsDetailImageAdapter.getData().add(new GoodsImageBtn(chooseGoodsDetailImageAdapter.getData().size()));
                        }
                        // The list size counts the trailing button, hence the + 1: with 4 images
                        // and a button, 20 - 5 + 1 = 16 more images may be picked.
                        goodDetailCount = 20 - chooseGoodsDetailImageAdapter.getData().size() + 1;
                        break;
                    default:
                        break;
                }
            }
        });
        chooseGoodsDetailImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add button opens the picker. Its stored count must be below 20, the
                // detail grid's limit.
                if (1 == chooseGoodsDetailImageAdapter.getItemViewType(position)) {
                    GoodsImageBtn goodsImageBtn = (GoodsImageBtn) chooseGoodsDetailImageAdapter.getData().get(position);
                    if (goodsImageBtn != null && goodsImageBtn.getCurrentCount() < 20) {
                        currentUpload = REQUEST_GOODS_DETAIL;
                        showChoosePictureDialog();
                    }
                }
            }
        });
        recyclerViewDetail.setAdapter(chooseGoodsDetailImageAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragHelperCallBack(new OnItemDragListener() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                // 更新ui
                Collections.swap(goodsDetailImages, fromPosition, toPosition);
                chooseGoodsDetailImageAdapter.notifyItemMoved(fromPosition, toPosition);
            }
        },isEdit()));
        //将触摸类与recyclerview绑定
        itemTouchHelper.attachToRecyclerView(recyclerViewDetail);
    }

    private void initTitleAdapter() {
        goodsTitles = new ArrayList<>();
        if (!isEdit() || AuditStatus == 0) {
            goodsTitles.add(new GoodsImageBtn(goodsTitles.size()));
        }
        //初始化默认的一个按钮  如果已经是0的编辑状态 显示默认的图片添加按钮，否则 图片不增加 按钮图标不显示
        chooseGoodsImageAdapter = new ChooseGoodsImageAdapter(goodsTitles,isEdit() && AuditStatus != 0);
        recyclerViewTitle.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewTitle.addItemDecoration(new GridLayoutItemDecoration(this, R.drawable.bg_divider));
        // 编辑商品图点击删除监听
        chooseGoodsImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivDelete:
                        // After removing the tapped image, any trailing button is dropped and one
                        // button is re-added at the end. Example: 3 images and a button, delete
                        // one: 2 images and a button, drop the button: 2 images, add a button: 3
                        // entries.
                        chooseGoodsImageAdapter.remove(position);
                        if (chooseGoodsImageAdapter.getData().get(chooseGoodsImageAdapter.getData().size() - 1).getItemType() == 1) {
                            chooseGoodsImageAdapter.getData().remove(chooseGoodsImageAdapter.getData().size() - 1);
                        }
                        if (chooseGoodsImageAdapter.getData().size() == 0) {
                            chooseGoodsImageAdapter.getData().add(new GoodsImageBtn(chooseGoodsImageAdapter.getData().size()));
                        } else {
                            if (chooseGoodsImageAdapter.getData().get(chooseGoodsImageAdapter.getData().size() - 1).getItemType() != 1) {
                                chooseGoodsImageAdapter.getData().add(new GoodsImageBtn(chooseGoodsImageAdapter.getData().size()));
                            }
                        }
                        // The size includes the button, so the 3-entry example gives 5 - 3 + 1 = 3
                        // more images allowed.
                        goodCount = 5 - chooseGoodsImageAdapter.getData().size() + 1;
                        break;
                    default:
                        break;
                }
            }
        });

        chooseGoodsImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (1 == chooseGoodsImageAdapter.getItemViewType(position)) {
                    GoodsImageBtn goodsImageBtn = (GoodsImageBtn) chooseGoodsImageAdapter.getData().get(position);
                    // Five is the carousel grid's limit; the button's stored count has to be below
                    // it.
                    if (goodsImageBtn != null && goodsImageBtn.getCurrentCount() < 5) {
                        currentUpload = REQUEST_GOODS;
                        showChoosePictureDialog();
                    }
                }
            }
        });

        recyclerViewTitle.setAdapter(chooseGoodsImageAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragHelperCallBack(new OnItemDragListener() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                // 更新ui
                Collections.swap(goodsTitles, fromPosition, toPosition);
                chooseGoodsImageAdapter.notifyItemMoved(fromPosition, toPosition);
            }
        },isEdit()));

        itemTouchHelper.attachToRecyclerView(recyclerViewTitle);
    }

    /**
     * Replaces the trailing add button with the new image and appends a fresh button while the
     * list has fewer than five entries. From [button]: remove gives [], add the image gives
     * [image], append a button gives [image, button], and goodCount becomes 5 - 2 + 1 = 4.
     */
    private void setChooseGoodsImageData(GoodsImageItem goodsImageItem) {
        if (chooseGoodsImageAdapter.getData().size() < 6) {
            chooseGoodsImageAdapter.getData().remove(chooseGoodsImageAdapter.getData().size() - 1);
            chooseGoodsImageAdapter.getData().add(goodsImageItem);
            if (chooseGoodsImageAdapter.getData().size() < 5) {
                chooseGoodsImageAdapter.getData().add(new GoodsImageBtn(chooseGoodsImageAdapter.getData().size()));
            }
            chooseGoodsImageAdapter.notifyItemChanged(chooseGoodsImageAdapter.getData().size() - 2);
        }
        goodCount = 5 - chooseGoodsImageAdapter.getData().size() + 1;
    }

    /**
     * The detail grid version of setChooseGoodsImageData with a limit of twenty. From [button] the
     * grid becomes [image, button], and goodDetailCount becomes 20 - 2 + 1 = 19.
     */
    private void setChooseGoodsDetailImageData(GoodsImageItem goodsImageItem) {
        if (chooseGoodsDetailImageAdapter.getData().size() < 21) {
            chooseGoodsDetailImageAdapter.getData().remove(chooseGoodsDetailImageAdapter.getData().size() - 1);
            chooseGoodsDetailImageAdapter.getData().add(goodsImageItem);
            if (chooseGoodsDetailImageAdapter.getData().size() < 20) {
                chooseGoodsDetailImageAdapter.getData().add(new GoodsImageBtn(chooseGoodsDetailImageAdapter.getData().size()));
            }
            chooseGoodsDetailImageAdapter.notifyItemChanged(chooseGoodsDetailImageAdapter.getData().size() - 2);
        }
        goodDetailCount = 20 - chooseGoodsDetailImageAdapter.getData().size() + 1;
    }

    @Override
    protected void setListener() {
        super.setListener();
        topbar.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View view) {
                // The back arrow closes the screen without saving; onDestroy then clears the
                // compression cache.
                finish();
            }
        });

        rlCategory.setOnClickListener(this);
        iv_video_delete.setOnClickListener(this);
        findViewById(R.id.tvAddSku).setOnClickListener(this);
        tvCommit.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_video_delete:
                // Clears both URLs, so the next submit sends empty video and cover values, and
                // puts the tile back to its add state.
                videoUrl = "";
                coverUrl = "";
                hasCover = false;
                iv_play.setVisibility(View.GONE);
                iv_video_delete.setVisibility(View.GONE);
                tv_add_video.setVisibility(View.VISIBLE);
                iv_video.setImageDrawable(getResources().getDrawable(R.drawable.icon_shop_video));
                break;
            case R.id.rlCategory:
                // The chosen category comes back through the EventBus events handled in
                // onChooseCategory, not through an activity result.
                startActivity(GoodsCategoryActivity.obtainIntent(this));
                break;
            case R.id.tvAddSku:
                createSku();
                break;
            case R.id.tvCommit:
                submit();
                break;
        }
    }


    //收集计算sku数据，一改编辑商品只能修改部分数据的逻辑，其余修改不了.并进行拦截验证规则
    private boolean collectSku() {
        // Rebuilt on each commit, so rows deleted since the last attempt do not leave stale
        // entries.
        skuInfoList.clear();
        // Rows are read in display order; the first one that fails a check shows its toast and
        // stops the whole commit by returning false.
        for (int i = 0; i < llSkus.getChildCount(); i++) {
            View skuLayout = llSkus.getChildAt(i);
            EditText etSkuName = skuLayout.findViewById(R.id.etSkuName);
            EditText etSkuQty = skuLayout.findViewById(R.id.etSkuQty);
            EditText etSkuPrice = skuLayout.findViewById(R.id.etSkuPrice);
            TextView tvSkuImageUrl = skuLayout.findViewById(R.id.tvSkuImageUrl);
            TextView tvSkuId = skuLayout.findViewById(R.id.tvSkuId);
            GoodsSkuInfo goodsSkuInfo = new GoodsSkuInfo();
            TextView ivSkuName = skuLayout.findViewById(R.id.ivSkuName);
            // 规格名称（自定义名称），50个字以内
            String skuName = etSkuName.getText().toString();
            if (StringUtils.isEmpty(skuName)) {
                EToastUtil.toastShortMessage(this, ivSkuName.getText().toString() + "必填");
                return false;
            }
            // The 50-character limit only applies to new products; a locked edited row cannot
            // change its name anyway.
            if (!isEdit() && skuName.length() > 50) {
                EToastUtil.toastShortMessage(this, ivSkuName.getText().toString() + "超过长度50");
                return false;
            }
            if (StringUtils.isEmpty(etSkuQty.getText().toString())) {
                EToastUtil.toastShortMessage(this, "库存必填");
                return false;
            }
            // Stock is parsed as an int and capped at 999999; there is no lower check here.
            int skuQty = Integer.parseInt(etSkuQty.getText().toString().trim());
            if (skuQty > 999999) {
                EToastUtil.toastShortMessage(this, "库存超过最大值999999");
                return false;
            }
            if (StringUtils.isEmpty(etSkuPrice.getText().toString())) {
                EToastUtil.toastShortMessage(this, "价格必填");
                return false;
            }
            // Price is entered in yuan and stored in fen, so "12.5" becomes 1250, rounded to the
            // nearest fen.
            int skuPrice = (int) Math.round(Double.parseDouble(etSkuPrice.getText().toString().trim()) * 100);
            if (skuPrice < 0) {
                EToastUtil.toastShortMessage(this, "价格不能低于0");
                return false;
            }
            // 999999999 fen is 9999999.99 yuan, the figure given in the toast.
            if (skuPrice > 999999999.00) {
                EToastUtil.toastShortMessage(this, "价格超过最大值9999999.99");
                return false;
            }
            // Each row must be priced at least three times the bonus. With a bonus of 5.00, that
            // is 500 fen, so any price under 1500 fen (15.00) stops the commit. submit has already
            // rejected an empty bonus before calling this.
            int inviteAchievement = (int) Math.round(Double.parseDouble(etInvitationAmount.getText().toString().trim()) * 100); //推荐奖金单位分
            if (skuPrice < inviteAchievement * 3) {
                EToastUtil.toastShortMessage(this, "推荐奖金*3不能大于最低售价");
                return false;
            }
            goodsSkuInfo.setPrice(skuPrice);
            goodsSkuInfo.setSkuName(etSkuName.getText().toString().trim());
            // getNotEmptyStr is applied to the hidden id text; for new rows that text is empty.
            goodsSkuInfo.setSkuId(StringUtils.getNotEmptyStr(tvSkuId.getText().toString()));
            String tvSkuImageUrlStr = tvSkuImageUrl.getText().toString();
            if (!StringUtils.isEmpty(tvSkuImageUrlStr)) {
                goodsSkuInfo.setImage(tvSkuImageUrlStr);
            }
            goodsSkuInfo.setQty(skuQty);
            skuInfoList.add(goodsSkuInfo);
        }
        return true;
    }

    private void submit() {
        // Checks run in form order, category then title then description then bonus, and only the
        // first failure is shown.
        if (StringUtils.isEmpty(categoryId)) {
            EToastUtil.toastShortMessage(this, "请选择商品类别");
            return;
        }
        if (StringUtils.isEmpty(etGoodsTitle.getText().toString().trim())) {
            EToastUtil.toastShortMessage(this, "请输入标题");
            return;
        }
        if (StringUtils.isEmpty(etGoodsDetail.getText().toString().trim())) {
            EToastUtil.toastShortMessage(this, "请输入商品详情");
            return;
        }
        int inviteAchievement = 0;
        if (!StringUtils.isEmpty(etInvitationAmount.getText().toString().trim())) {
            // The bonus in fen: "0.5" gives 50. Accepted values run from 10 to 10000 fen, that is
            // 0.10 to 100.00 yuan, inclusive.
            inviteAchievement = (int) Math.round(Double.parseDouble(etInvitationAmount.getText().toString().trim()) * 100);
        }
        if (StringUtils.isEmpty(etInvitationAmount.getText().toString().trim())) {
            EToastUtil.toastShortMessage(this, "推荐奖金不能为空");
            return;
        } else if (inviteAchievement > 10000) {//一百块钱的成就
            EToastUtil.toastShortMessage(this, "推荐奖金超过最大值100.00");
            return;
        } else if (inviteAchievement < 10) { //一毛钱的成就
            EToastUtil.toastShortMessage(this, "推荐奖金最小为0.1");
            return;
        }
        // SKUs are checked before images, so an SKU error is reported even when the grids are
        // empty.
        if (this.collectSku()) {
            if (isEdit()) {
                // Edit mode sends GoodsImage objects carrying any server image id, so existing
                // images can be told apart from new uploads.
                calculateEditGoodsImages();
                calculateEditDetailImages();
                if (carouselImageList.size() == 0) {
                    EToastUtil.toastShortMessage(this, "请先选择商品图片");
                    return;
                }
                if (detailImageList.size() == 0) {
                    EToastUtil.toastShortMessage(this, "请先选择商品详情图");
                    return;
                }
                // shortId is the position in the grid after any drags, starting at 0.
                for (int i = 0; i < carouselImageList.size(); i++) {
                    carouselImageList.get(i).setShortId(i);
                }


                for (int i = 0; i < detailImageList.size(); i++) {
                    detailImageList.get(i).setShortId(i);
                }
                mPresenter.editGoods(videoUrl, coverUrl, spuId, categoryId, etGoodsTitle.getText().toString().trim(), carouselImageList, etGoodsDetail.getText().toString().trim(), detailImageList, skuInfoList, inviteAchievement);

            } else {
                // A new product sends plain URLs, wrapped below with their grid position as
                // shortId.
                calculateGoodsImages();
                calculateDetailImages();
                if (carouselImages.size() == 0) {
                    EToastUtil.toastShortMessage(this, "请先选择商品图片");
                    return;
                }
                if (detailImages.size() == 0) {
                    EToastUtil.toastShortMessage(this, "请先选择商品详情图");
                    return;
                }
                //每次添加之前清空集合，防止进入此界面多次保留数据后的叠加
                carouselImagesHasShortId.clear();
                detailImagesHasShortId.clear();
                for (int i = 0; i < carouselImages.size(); i++) {
                    EditImageInfo editImageInfo = new EditImageInfo(carouselImages.get(i), i);
                    carouselImagesHasShortId.add(editImageInfo);
                }

                for (int i = 0; i < detailImages.size(); i++) {
                    EditImageInfo editImageInfo = new EditImageInfo(detailImages.get(i), i);
                    detailImagesHasShortId.add(editImageInfo);
                }
                mPresenter.addGoods(videoUrl, coverUrl, categoryId, etGoodsTitle.getText().toString().trim(), carouselImagesHasShortId, etGoodsDetail.getText().toString().trim(), detailImagesHasShortId, skuInfoList, inviteAchievement);
            }
        }
    }

    /**
     * Reads the carousel adapter in its current order. Images loaded from the server carry their
     * imageId, while images uploaded on this screen have only a URL set.
     */
    private void calculateEditGoodsImages() {
        int size = 0;
        carouselImageList.clear();
        size = chooseGoodsImageAdapter.getData().size();
        // 末尾的添加按钮不是图片
        if (size > 0 && chooseGoodsImageAdapter.getData().get(size - 1).getItemType() == 1) {
            size = size - 1;
        }
        for (int i = 0; i < size; i++) {
            // Entries before the trailing button are images, since every path that adds a button
            // appends it last.
            GoodsImageItem goodsImageItem = (GoodsImageItem) chooseGoodsImageAdapter.getData().get(i);
            if (goodsImageItem != null) {
                EditGoodsRequest.GoodsImage goodsImage = new EditGoodsRequest.GoodsImage();
                goodsImage.setImageId(goodsImageItem.getImageId());
                goodsImage.setUrl(goodsImageItem.getImageUrl());
                carouselImageList.add(goodsImage);
            }
        }
    }

    /**
     * The detail-grid twin of calculateEditGoodsImages, filling detailImageList.
     */
    private void calculateEditDetailImages() {
        int size = 0;
        detailImageList.clear();
        size = chooseGoodsDetailImageAdapter.getData().size();

        // 末尾的添加按钮不是图片
        if (size > 0 && chooseGoodsDetailImageAdapter.getData().get(size - 1).getItemType() == 1) {
            size = size - 1;
        }

        for (int i = 0; i < size; i++) {
            GoodsImageItem goodsImageItem = (GoodsImageItem) chooseGoodsDetailImageAdapter.getData().get(i);
            if (goodsImageItem != null) {
                EditGoodsRequest.GoodsImage goodsImage = new EditGoodsRequest.GoodsImage();
                goodsImage.setImageId(goodsImageItem.getImageId());
                goodsImage.setUrl(goodsImageItem.getImageUrl());
                detailImageList.add(goodsImage);
            }
        }

    }


    /**
     * Collects detail image URLs in grid order for a new product, leaving out the trailing add
     * button.
     */
    private void calculateDetailImages() {
        detailImages.clear();
        int size = chooseGoodsDetailImageAdapter.getData().size();
        // 末尾的添加按钮不是图片
        if (size > 0 && chooseGoodsDetailImageAdapter.getData().get(size - 1).getItemType() == 1) {
            size = size - 1;
        }
        for (int i = 0; i < size; i++) {
            GoodsImageItem goodsImageItem = (GoodsImageItem) chooseGoodsDetailImageAdapter.getData().get(i);
            if (goodsImageItem != null) {
                detailImages.add(goodsImageItem.getImageUrl());
            }
        }
    }

    /**
     * Collects carousel image URLs in grid order for a new product, leaving out the trailing add
     * button.
     */
    private void calculateGoodsImages() {
        carouselImages.clear();
        int size = chooseGoodsImageAdapter.getData().size();
        // 末尾的添加按钮不是图片
        if (size > 0 && chooseGoodsImageAdapter.getData().get(size - 1).getItemType() == 1) {
            size = size - 1;
        }
        for (int i = 0; i < size; i++) {
            GoodsImageItem goodsImageItem = (GoodsImageItem) chooseGoodsImageAdapter.getData().get(i);
            if (goodsImageItem != null) {
                carouselImages.add(goodsImageItem.getImageUrl());
            }
        }
    }

    /**
     * Called through the permission dispatcher. An SKU row takes one picture, and the grids take
     * their remaining counts; every branch uses result code 12289, which onActivityResult handles.
     */
    public void pickFromAlbum() {
        if (currentUpload == REQUEST_SKU) {
            EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                    .setFileProviderAuthority(fileProvider)
                    .setCount(1)
                    .start(12289);

        } else if (currentUpload == REQUEST_GOODS_DETAIL) {
            EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                    .setFileProviderAuthority(fileProvider)
                    .setCount(goodDetailCount)
                    .start(12289);

        } else if (currentUpload == REQUEST_GOODS) {
            EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                    .setFileProviderAuthority(fileProvider)
                    .setCount(goodCount)
                    .start(12289);
        }

    }

    /**
     * Called through the permission dispatcher; the camera result returns under 12290 and takes
     * the same compress and upload path as album picks.
     */
    public void takePicture() {
        Log.e("takePicture", "takePicture");
        EasyPhotos.createCamera(this)
                .setFileProviderAuthority(fileProvider)
                .start(12290);
    }


    /**
     * Lets the user pick one video from the shared media store. The result comes back under
     * REQUEST_CODE_SELECT_VIDEO, where size and length are checked before upload.
     */
    public void openAlumbVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results on to the dispatcher, which runs the pending camera, album or video
        // action once the permission is granted.
        AddGoodsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    private void showChoosePictureDialog() {
        // One dialog is reused. The callback is set again on each show, and both choices dismiss
        // the dialog after starting the permission check.
        if (bottomChoosePictureDialog == null) {
            bottomChoosePictureDialog = new BottomChoosePictureDialog(this);
        }
        bottomChoosePictureDialog.setCallback(new BottomChoosePictureDialog.Callback() {
            @Override
            public void takePicture() {
                AddGoodsActivityPermissionsDispatcher.takePictureWithPermissionCheck(AddGoodsActivity.this);
                bottomChoosePictureDialog.dismiss();
            }

            @Override
            public void chooseFromAlbum() {
                AddGoodsActivityPermissionsDispatcher.pickFromAlbumWithPermissionCheck(AddGoodsActivity.this);
                bottomChoosePictureDialog.dismiss();
            }
        });
        bottomChoosePictureDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are only logged and change nothing.
        if (resultCode == RESULT_OK) {
            // Cleared for each result, so every compress run only sees the current batch.
            filesPaths.clear();
            compressedPicPaths.clear();
            if (requestCode == 12289) {
                // EasyPhotos returns the chosen photos under this extra key; each path is passed
                // to compress, which runs asynchronously.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null) {
                    for (int i = 0; i < resultPhotos.size(); i++) {
                        filesPaths.add(resultPhotos.get(i).path);
                    }
                    compress();
                }
            } else if (requestCode == 12290) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null) {
                    Log.e("takePicture", "resultPhotos" + resultPhotos.get(0).path);
                    for (int i = 0; i < resultPhotos.size(); i++) {
                        filesPaths.add(resultPhotos.get(i).path);
                    }
                    compress();
                }
            }
            if (requestCode == REQUEST_CODE_SELECT_VIDEO) {
                // The content URI is turned into a file path. The path is kept in localVideoPath
                // because uploadVideoSucceed later builds the cover thumbnail from the local file.
                localVideoPath = MediaUtil.getImagePathByUri(this, data.getData());
                double localVideoSizeMb = FileSizeUtil.getFileOrFilesSize(localVideoPath, 3);
                // Rejects files whose measured size exceeds 24, the megabyte limit stated in the
                // toast.
                if (localVideoSizeMb > 24) {
                    EToastUtil.toastShortMessage(this, "视频大小不能超过24M");
                    return;
                }
                long localVideoDuration = FileSizeUtil.getLocalVideoDuration(localVideoPath);
                // The duration is in milliseconds, so 60 * 1000 is the 60-second limit.
                if (localVideoDuration > 60 * 1000) {
                    EToastUtil.toastShortMessage(this, "视频长度不能超过60秒");
                    return;
                }
                uploadPicVideo(FLAG_UPLOAD_VIDEO, localVideoPath);
            }
        } else {
            Log.e("takePicture", "失败");
        }
    }


    String localVideoPath;

    /**
     * Sends a single file with the current target as its upload type; the batch path through
     * compressUpload uses uploadGroupPic instead.
     */
    private void uploadPic(File picFile) {
        switch (currentUpload) {
            case REQUEST_GOODS:
                mPresenter.uploadPic(REQUEST_GOODS, picFile);
                break;
            case REQUEST_GOODS_DETAIL:
                mPresenter.uploadPic(REQUEST_GOODS_DETAIL, picFile);
                break;
            case REQUEST_SKU:
                mPresenter.uploadPic(REQUEST_SKU, picFile);
                break;
        }

    }

    /**
     * Passes the whole compressed batch with the current target as its type. The presenter reports
     * back through upLoadGroupSuccess with that same type.
     */
    private void uploadGroupPic(List<String> files) {
        switch (currentUpload) {
            case REQUEST_GOODS:
                mPresenter.uploadGroupPic(REQUEST_GOODS, files);
                break;
            case REQUEST_GOODS_DETAIL:
                mPresenter.uploadGroupPic(REQUEST_GOODS_DETAIL, files);
                break;
            case REQUEST_SKU:
                mPresenter.uploadGroupPic(REQUEST_SKU, files);
                break;
        }
    }

    @Override
    public void upLoadSuccess(int type, String url) {
        if (type == REQUEST_GOODS) {
            GoodsImageItem goodsImageItem = new GoodsImageItem();
            goodsImageItem.setGoodsPicPath(url);
            goodsImageItem.setImageUrl(url);
            setChooseGoodsImageData(goodsImageItem);
        } else if (type == REQUEST_GOODS_DETAIL) {
            GoodsImageItem goodsImageItem = new GoodsImageItem();
            goodsImageItem.setGoodsPicPath(url);
            goodsImageItem.setImageUrl(url);
            setChooseGoodsDetailImageData(goodsImageItem);
        } else if (type == REQUEST_SKU) {
            // The tag set in createSkuLayout is an int hash, so this looks up the boxed
            // currentSkuTag. A null result, such as after the row was deleted, skips the update.
            ImageView ivSku = llSkus.findViewWithTag(currentSkuTag);
            if (ivSku != null) {
                Glide.with(this).load(url + thumbnailUrl).into(ivSku);
                // The image view's grandparent is the row root. The URL is written into that row's
                // hidden text view, which collectSku reads at commit.
                View llSkuLayout = (View) ivSku.getParent().getParent();
                if (llSkuLayout != null) {
                    TextView tvSkuImageUrl = llSkuLayout.findViewById(R.id.tvSkuImageUrl);
                    if (tvSkuImageUrl != null) {
                        tvSkuImageUrl.setText(url);
                    }
                }
            }
        }
    }

    /**
     * 成功显示
     *
     * @param type
     * @param uploads
     */
    @Override
    public void upLoadGroupSuccess(int type, List<UploadFormBean> uploads) {
        // Each URL is appended in returned order through setChooseGoodsImageData, which moves the
        // add button after every item.
        if (type == REQUEST_GOODS) {
            for (int i = 0; i < uploads.size(); i++) {
                GoodsImageItem goodsImageItem = new GoodsImageItem();
                goodsImageItem.setGoodsPicPath(uploads.get(i).getUrl());
                goodsImageItem.setImageUrl(uploads.get(i).getUrl());
                setChooseGoodsImageData(goodsImageItem);
            }
        } else if (type == REQUEST_GOODS_DETAIL) {
            for (int i = 0; i < uploads.size(); i++) {
                GoodsImageItem goodsImageItem = new GoodsImageItem();
                goodsImageItem.setGoodsPicPath(uploads.get(i).getUrl());
                goodsImageItem.setImageUrl(uploads.get(i).getUrl());
                setChooseGoodsDetailImageData(goodsImageItem);
            }
        } else if (type == REQUEST_SKU) {
            // All URLs go to the one row tagged with currentSkuTag, so the last URL written is the
            // one kept. The SKU album pick is limited to one photo.
            for (int i = 0; i < uploads.size(); i++) {
                ImageView ivSku = llSkus.findViewWithTag(currentSkuTag);
                if (ivSku != null) {
                    Glide.with(this).load(uploads.get(i).getUrl() + thumbnailUrl).into(ivSku);
                    View llSkuLayout = (View) ivSku.getParent().getParent();
                    if (llSkuLayout != null) {
                        TextView tvSkuImageUrl = llSkuLayout.findViewById(R.id.tvSkuImageUrl);
                        if (tvSkuImageUrl != null) {
                            tvSkuImageUrl.setText(uploads.get(i).getUrl());
                        }
                    }
                }
            }
        }
    }

    /**
     * A failed image upload changes nothing: the grids and SKU rows keep their previous content.
     */
    @Override
    public void upLoadFail(int type) {

    }

    /**
     * Shows the categories from showGoodsCategory in a bottom list. Nothing opens while that list
     * is null or empty, and a tap selects the category and closes the list.
     */
    private void showCategoryDialog() {
        if (goodsCategoryList != null && goodsCategoryList.size() > 0) {
            categoryBottomListDialog = new BottomListDialog.Builder<ThirdCategory>(this)
                    .setAdapter(new BaseQuickAdapter<ThirdCategory, BaseViewHolder>(R.layout.dialog_item_bottom_layout, goodsCategoryList) {
                        @Override
                        protected void convert(BaseViewHolder helper, ThirdCategory item) {
                            helper.setText(R.id.menu, StringUtils.getNotEmptyStr(item.getCategoryName()));
                            helper.itemView.setOnClickListener(view -> {
                                choseCategory(item);
                                AddGoodsActivity.this.categoryBottomListDialog.dismiss();
                            });
                        }
                    })
                    .build();
            if (!categoryBottomListDialog.isShowing()) {
                categoryBottomListDialog.show();
            }
        }
    }

    /**
     * Keeps the category id both as the label's tag and in categoryId, which submit checks and
     * sends.
     */
    private void choseCategory(ThirdCategory item) {
        tvCategory.setText(StringUtils.getNotEmptyStr(item.getCategoryName()));
        tvCategory.setTag(item.getCategoryId());
        categoryId = item.getCategoryId();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddGoodsPresenter();
    }

    @Override
    public void showGoodsCategory(List<ThirdCategory> categoryList) {
        // Filled by the presenter after setMoreAction asks for the categories.
        this.goodsCategoryList = categoryList;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showLoading(String content) {
        showLoadingDialog(content);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void addSuccess() {
        EToastUtil.toastShortMessage(this, "添加成功");
        finish();
    }

    @Override
    public void EditSuccess() {
        EToastUtil.toastShortMessage(this, "编辑成功");
        // Posts the refresh event with the edit_type received at launch, then closes.
        EventBus.getDefault().post(new Events<>("manage_refresh_goods", edit_type));
        finish();
    }


    @Override
    public void showDefaultGoodsDetail(EditGoodsRequest editGoodsRequest) {
        tvCategory.setText(StringUtils.getNotEmptyStr(editGoodsRequest.getCategoryId3Name()));
        tvCategory.setTag(editGoodsRequest.getCategoryId3());
        categoryId = editGoodsRequest.getCategoryId3();
        etGoodsTitle.setText(StringUtils.getNotEmptyStr(editGoodsRequest.getTitle()));
        etGoodsDetail.setText(StringUtils.getNotEmptyStr(editGoodsRequest.getDetail()));
        etInvitationAmount.setText(StringUtils.changeF2Y(editGoodsRequest.getInvitationAmount()));
        showDefaultGoodsImages(editGoodsRequest);
        showDefaultGoodsDetailImages(editGoodsRequest);
        showDefaultSkus(editGoodsRequest);
        // The locked audit state disables the category row, text fields and video controls. The
        // bonus field and the SKU stock and price fields stay editable.
        if (AuditStatus != 0) {
            rlCategory.setEnabled(false);
            etGoodsTitle.setEnabled(false);
            etGoodsDetail.setEnabled(false);
            rl_video.setEnabled(false);
            iv_video_delete.setEnabled(false);
        }
        // 上传视频默认展示
        if(editGoodsRequest != null && editGoodsRequest.getVideo() != null){
            videoUrl = editGoodsRequest.getVideo().getVideoUrl();
            coverUrl = editGoodsRequest.getVideo().getThumbUrl();
            if(!StringUtils.isEmpty(editGoodsRequest.getVideo().getThumbUrl()) ){
                int radius = DensityUtils.dp2px(this, 2);
                Glide.with(getApplicationContext())
                        .load(editGoodsRequest.getVideo().getThumbUrl())
                        .transform(new CenterCrop(), new GranularRoundedCorners(radius, radius, radius, radius))
                        .into(iv_video);
                iv_video_delete.setVisibility(View.VISIBLE);
                tv_add_video.setVisibility(View.GONE);
                iv_play.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showDefaultSkus(EditGoodsRequest editGoodsRequest) {
        // Starts from an empty container, so createSkuLayout numbers the rows 规格1, 规格2 and so on,
        // and only the first row lacks a delete button.
        llSkus.removeAllViews();
        for (GoodsSkuInfo goodsSkuInfo : editGoodsRequest.getSkuInfos()) {
            llSkus.addView(createSkuLayout(goodsSkuInfo));
        }
    }

    private void showDefaultGoodsDetailImages(EditGoodsRequest editGoodsRequest) {
        chooseGoodsDetailImageAdapter.getData().clear();
        for (EditGoodsRequest.GoodsImage editGoodsImage : editGoodsRequest.getDetailImages()) {
            GoodsImageItem goodsImageItem = new GoodsImageItem();
            goodsImageItem.setGoodsPicPath(editGoodsImage.getUrl());
            goodsImageItem.setImageId(editGoodsImage.getImageId());
            goodsImageItem.setImageUrl(editGoodsImage.getUrl());
            chooseGoodsDetailImageAdapter.getData().add(goodsImageItem);
        }
        // Counted before any button is added, so there is no + 1 here: 3 server images give 20 - 3
        // = 17.
        goodDetailCount = 20 - chooseGoodsDetailImageAdapter.getData().size();
        // In edit mode the button only returns when AuditStatus is 0; otherwise the grid stays
        // read-only with images only.
        if (!isEdit() || AuditStatus == 0) {
            chooseGoodsDetailImageAdapter.getData().add(new GoodsImageBtn(chooseGoodsDetailImageAdapter.getData().size()));
        }
        chooseGoodsDetailImageAdapter.notifyDataSetChanged();
    }

    private void showDefaultGoodsImages(EditGoodsRequest editGoodsRequest) {
        chooseGoodsImageAdapter.getData().clear();
        for (EditGoodsRequest.GoodsImage editGoodsImage : editGoodsRequest.getCarouselImages()) {
            GoodsImageItem goodsImageItem = new GoodsImageItem();
            goodsImageItem.setGoodsPicPath(editGoodsImage.getUrl());
            goodsImageItem.setImageUrl(editGoodsImage.getUrl());
            goodsImageItem.setImageId(editGoodsImage.getImageId());
            chooseGoodsImageAdapter.getData().add(goodsImageItem);
        }
        // Counted before any button is added: 3 server images give 5 - 3 = 2 more allowed.
        goodCount = 5 - chooseGoodsImageAdapter.getData().size();
        if (!isEdit() || AuditStatus == 0) {
            chooseGoodsImageAdapter.getData().add(new GoodsImageBtn(chooseGoodsImageAdapter.getData().size()));
        }

        chooseGoodsImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShowError(int status, String msg) {
        EToastUtil.toastShortMessage(this, msg);
    }


    private void showDeleteDialog(View skuLayout) {
        // One confirmation dialog is reused. Its listener is replaced on each call so that
        // confirming removes the row that was tapped.
        if (dialog == null) {
            dialog = new CommonTextDialog(this);
            dialog.setMessageText(R.string.delete_sku);
        }
        dialog.setListener(new OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {

            }

            @Override
            public void onConfirmClick(View view, Object entity) {
                dialog.dismiss();
                // Removing the row is enough, because collectSku rebuilds the SKU list from the
                // rows still present.
                llSkus.removeView(skuLayout);
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the compressed image cache, dismisses any open dialog and unregisters from
        // EventBus, matching the register call in initView.
        deleteCacheFile();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if (categoryBottomListDialog != null) {
            if (categoryBottomListDialog.isShowing()) {
                categoryBottomListDialog.dismiss();
            }
            categoryBottomListDialog = null;
        }
        if (bottomChoosePictureDialog != null) {
            if (bottomChoosePictureDialog.isShowing()) {
                bottomChoosePictureDialog.dismiss();
            }
            bottomChoosePictureDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    private ProgressDialog mProgressDialog;//进度条
    /**
     * The upload type passed back by the presenter for the video; uploadVideoSucceed only acts on
     * this value.
     */
    public static final int FLAG_UPLOAD_VIDEO = 2;

    @Override
    public void showUploadProgress() {
        // Built once and reused. It cannot be dismissed with back or an outside tap, so only the
        // cancel button, the success callback or hideUploadProgress close it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("上传中...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Asks the presenter to cancel the upload before closing the dialog.
                    mPresenter.cancelUpload();
                    mProgressDialog.dismiss();
                }
            });
        }
        mProgressDialog.show();
    }

    @Override
    public void hideUploadProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void uploadVideoSucceed(int flagUploadVideo, String videourl) {
        hideUploadProgress();
        if (flagUploadVideo == FLAG_UPLOAD_VIDEO) {
            videoUrl = videourl;
            if (!StringUtils.isEmpty(localVideoPath)) {
                byte[] thumbnailByte = MediaUtil.getVideoThumbnailByte(localVideoPath, 440, 250, 1);
                int radius = DensityUtils.dp2px(this, 2);
                Glide.with(getApplicationContext())
                        .load(thumbnailByte)
                        .transform(new CenterCrop(), new GranularRoundedCorners(radius, radius, radius, radius))
                        .into(iv_video);
                // The thumbnail is written to a fixed file name in the internal cache, so each new
                // video overwrites the previous cover file.
                File coverFile = FileUtil.byte2File(thumbnailByte, getCacheDir().getPath(), "defaultcover.jpg");
                mPresenter.uploadVideoCover(coverFile, 5);
            }
        }
    }

    @Override
    public void upLoadVideoFail() {
        EToastUtil.toastShortMessage(this, "上传失败");
    }


    private void uploadPicVideo(int flagUploadVideo, String path) {
        // An empty path is ignored; otherwise the file is uploaded with this activity as the
        // progress callback.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            mPresenter.uploadVideoProgress(flagUploadVideo, file, 9, "multipart/form-data", this);
        }
    }

    @Override
    public void onProgressUpdate(int percentage, long download) {
        // Receives a percentage between 0 and 100, matching the dialog's max of 100 set in
        // showUploadProgress.
        mProgressDialog.setProgress(percentage);
    }

    @Override
    public void uploadVideoCover(String coverUrl) {
        // Only now are the play and delete icons shown, so for a fresh upload the tile only looks
        // complete once both URLs exist.
        hasCover = true;
        this.coverUrl = coverUrl;
        iv_play.setVisibility(View.VISIBLE);
        iv_video_delete.setVisibility(View.VISIBLE);
        tv_add_video.setVisibility(View.GONE);
    }

    @Override
    public void setTvCommitEnable(boolean enable) {
        tvCommit.setEnabled(enable);
    }

    /**
     * Mirrors the bonus into the summary row. Two labels show the amount as parsed, and the third
     * shows twice the amount with two decimals: "1.5" gives 1.5元, 1.5元 and 3.00元.
     */
    private void initAmountTextChange() {
        DecimalFormat df = new DecimalFormat("#0.00");
        etInvitationAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    // INVISIBLE rather than GONE, so the layout keeps its space while the field is
                    // empty.
                    ll_ground_money.setVisibility(View.INVISIBLE);
                } else {
                    ll_ground_money.setVisibility(View.VISIBLE);
                }

                if (s.toString().length() > 0) {
                    tv_province_money.setText(Double.parseDouble(etInvitationAmount.getText().toString().trim()) + "元");
                    tv_share_totle_money.setText(df.format(Double.parseDouble(etInvitationAmount.getText().toString().trim()) * 2) + "元");
                    tv_share_money.setText(Double.parseDouble(etInvitationAmount.getText().toString().trim()) + "元");
                }
            }
        });

    }

    /**
     * Luban compression runs on the io scheduler, and the result is delivered on the main thread,
     * where the views and adapters are touched. On failure the loading dialog is hidden, a toast
     * tells the user, and nothing is uploaded.
     */
    public void compress() {
        showLoading("压缩中");
        Observable.create(new ObservableOnSubscribe<List<File>>() {
            @Override
            public void subscribe(ObservableEmitter<List<File>> e) throws Exception {
                // Luban's get() compresses synchronously, which is why subscribe runs on the io
                // scheduler. The list comes back with the compressed files.
                List<File> files = Luban.with(AddGoodsActivity.this)
                        .load(filesPaths)
                        .get();
                e.onNext(files);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        hideLoading();
                        compressUpload(files);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        EToastUtil.toastShortMessage(AddGoodsActivity.this, "图片压缩失败");
                    }
                });
    }

    /**
     * compressedPicPaths is rebuilt from the compressed files in the order Luban returned them. The
     * whole batch is then uploaded with currentUpload as its type.
     */
    private void compressUpload(List<File> files) {
        // Cleared first, so the upload never mixes paths from an earlier batch.
        compressedPicPaths.clear();
        for (int i = 0; i < files.size(); i++) {
            compressedPicPaths.add(files.get(i).getAbsolutePath());
        }
        // The batch goes out under the current currentUpload, the target set when the picker was
        // opened.
        uploadGroupPic(compressedPicPaths);
    }

    @Override
    public void deleteCacheFile() {
        // Luban's output folder under the disk cache path; deleting it removes every compressed
        // copy made on this screen.
        String filepath = getDiskCachePath(this) + "/" + "luban_disk_cache";
        DeleteFileUtil.delete(filepath);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseCategory(Events events) {
        if ("goods_category_choose".equals(events.getId())) {
            tvCategory.setText((String) events.getEvent());
        }
        if ("goods_category_choose_id".equals(events.getId())) {
            Log.d("GoodsChoose","categoryId=="+ events.getEvent());
            categoryId = (String) events.getEvent();
            // A new category id throws away the existing SKU rows and starts again with a single
            // blank row labelled 规格1. When there are no rows, nothing is added.
            if (llSkus.getChildAt(0) != null) {
                llSkus.removeAllViews();
                createSku();
            }
        }
    }


}
