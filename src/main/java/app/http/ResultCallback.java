/*
 * Turns a decoded response into one of several outcomes. A BaseEntity is routed by its code to
 * onData, to a jump to login, or to one of two error hooks with an optional toast. A Boolean goes
 * straight to onData, and anything else, including null, only shows a generic error toast.
 */
package app.http;

import android.text.TextUtils;

import com.raltedor.http.core.HttpCallback;
import com.raltedor.toolkit.log.LogUtils;
import com.raltedor.toolkit.show.ToastUtils;
import com.melnovel.common.base.BaseManager;
import com.melnovel.common.entity.BaseEntity;

import app.constants.FunType;
import app.constants.HttpCode;
import app.json.GsonProvider;

/**
 * Callback that unwraps {@link BaseEntity} results and dispatches them by their code.
 */
public abstract class ResultCallback<T> extends HttpCallback<T> {
    @Override
    public void onSuccessful(T result) {
        if (result instanceof BaseEntity) {
            BaseEntity entity = (BaseEntity) result;
            // Only the success code reaches onData for entity results; every other code ends in
            // login, a hook or a toast.
            if (entity.getCode() == HttpCode.HTTP_CODE_SUCCESS.getCode()) {
                //数据正常取出
                LogUtils.i(GsonProvider.INSTANCE.getGson().toJson(result));
                onData(result);
            } else if(entity.getCode() == HttpCode.HTTP_CODE_TOKEN_EXPIRE.getCode() || entity.getCode() == HttpCode.HTTP_CODE_SIMULATOR.getCode()){
                //重新登录
                ToastUtils.show(entity.getMsg());
                // Both the token-expire and the simulator codes end here, with no error hook
                // called.
                BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_LOGIN, null);
            }else if (entity.getCode() == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.getCode() || TextUtils.isEmpty(entity.getMsg())){
                //code有对应的提示
                onErrorCode(entity.getCode());
            } else {
                //code无对应的提示，直接显示服务器的返回的msg错误提示
                LogUtils.e("code: "+entity.getCode() + ", msg: " + entity.getMsg());
                // Reached only when the code is none of success, token-expire, simulator or
                // no-enough-money and the message is non-empty; an empty message goes to
                // onErrorCode instead.
                onErrorMessage(entity.getCode());
                ToastUtils.show(entity.getMsg());
            }
        }else if (result instanceof Boolean){
            // Boolean results skip every code check.
            onData(result);
        }else {
            ToastUtils.show("系统异常，请稍后尝试！");
        }
    }

    /**
     * 显示服务器返回的指定错误码的错误处理
     *
     * @param errorCode code
     */
    public void onErrorCode(int errorCode) {

    }

    /**
     * 显示服务器返回的错误信息处理
     *
     * @param errorCode code
     */
    public void onErrorMessage(int errorCode) {

    }

    /**
     * Called only for success-code entities and for Boolean results.
     */
    public abstract void onData(T result);

}
