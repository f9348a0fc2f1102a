/*
 * Loads one page of the user's withdrawal trade records and passes the paged MultiResult to the
 * view. The request is unwrapped from CommonResponse by handleCommonResult before it reaches the
 * success handler; any failure rolls back the view's page counter and shows an error.
 */
package com.mirevex.tianmeiliveseller.presenter.bankcard;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.RxPresenter;
import com.mirevex.tianmeiliveseller.bean.MultiResult;
import com.mirevex.tianmeiliveseller.bean.bancard.MoneyRecordBean;
import com.mirevex.tianmeiliveseller.bean.response.CommonResponse;
import com.mirevex.tianmeiliveseller.contract.bankcard.WithdrawalRecordContract;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;

import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

public class WithdrawalRecordPresenter extends RxPresenter<WithdrawalRecordContract.View> implements WithdrawalRecordContract.Presenter{
    @Override
    public void getMoneyRecord(int page, int limit) {
        // page and limit are sent as given, with no range check here. For example,
        // getMoneyRecord(2, 10) sends {page: 2, limit: 10}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        addDisposable(HttpManager.getInstance().cashouttrade(Persist.getAccessToken(),map)
                .compose(RxUtil.<CommonResponse<MultiResult<List<MoneyRecordBean>>>>rxSchedulerHelper())
                .compose(RxUtil.<MultiResult<List<MoneyRecordBean>>>handleCommonResult())
                .subscribe(new Consumer<MultiResult<List<MoneyRecordBean>>>() {
                    @Override
                    public void accept(MultiResult<List<MoneyRecordBean>> result) {
                        // A null result makes no view call, and unlike the error path it does not
                        // call resetPage.
                        if (result != null){
                            mView.setMoneyRecord(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failed request steps the view's page back and shows why it failed.
                    @Override
                    public void accept(Throwable e) {
                        // resetPage runs before the error is shown, so the page counter is already
                        // rolled back even if the view reacts to the error by reloading.
                        mView.resetPage();
                        // The ternary keeps the same choice as the other presenters: the
                        // ApiException message if there is one, otherwise the network_failure
                        // string, always with code 2001.
                        mView.onShowError(2001, e instanceof ApiException ? e.getMessage() : mView.getContext().getString(R.string.network_failure));
                    }
                }));
    }
}
