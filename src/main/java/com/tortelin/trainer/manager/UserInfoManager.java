/*
 * Keeps the signed-in trainer's login data in a lazily created singleton and answers account and
 * center questions from it. Each reader first calls initLoginInfo, which parses the login data
 * from the JSON kept in preferences, but only while the in-memory copy is null. setTrainer and
 * updateCenterInfo change that copy and then write the whole object back as JSON. The current
 * center comes from getCenterId and is then looked up by id in the login data's center list.
 * Several readers show an error toast, call Utils.logout and return an empty object when the login
 * data, its account or its centers are missing.
 */
package com.tortelin.trainer.manager;

import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.Center;
import com.tortelin.trainer.domain.LoginInfo;
import com.tortelin.trainer.domain.SwitchCenterInfo;
import com.tortelin.trainer.domain.Trainer;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserInfoManager {

    public static UserInfoManager getInstance() {
        return ClassHolder.instance;
    }

    /**
     * In-memory copy of the login data. Null means it has not been loaded yet, or it was cleared
     * by setLoginInfoEmpty.
     */
    public LoginInfo loginInfo;

    private UserInfoManager() {

    }

    /**
     * The JVM initializes this holder class on the first getInstance call, so the single instance
     * is created lazily and only once.
     */
    private static class ClassHolder {
        private static final UserInfoManager instance = new UserInfoManager();
    }

    public String getBaseServerUrl() {
        initLoginInfo();
        return loginInfo.getServerBaseUrl();
    }

    public String getLeanCloudPushUrl() {
        initLoginInfo();
        return loginInfo.getLeanCloudPushUrl();
    }

    public String getLeanCloudRtmUrl() {
        initLoginInfo();
        return loginInfo.getLeanCloudRtmUrl();
    }

    /**
     * Linear scan of the array. An empty array gives false.
     */
    private boolean contains(long[] arr, long targetValue) {
        for (long value : arr) {
            if (value == targetValue) {
                return true;
            }
        }
        return false;
    }


    /**
     * True only when the current center has the tool-integration flag set and its id is either in
     * the fixed list below or greater than 6220. For example, id 6221 gives true, while 6220 gives
     * false because it is not in the list. The method calls getCenter(), so it depends on the
     * current center id being found in the center list.
     */
    public boolean isGotoTrainerAssistant() {
        boolean flag = false;
        if (UserInfoManager.getInstance().getCenter().getPttoolIntegrated()) {
            long[] centerList = {269L, 4674L, 5296L, 5297L, 5298L, 5582L, 5583L, 5584L, 5814L, 5815L, 5816L};
            boolean isContain = contains(centerList, UserInfoManager.getInstance().getCenterId());
            if (isContain) {
                return true;
            }
            // Any id above the threshold qualifies without being listed.
            flag = UserInfoManager.getInstance().getCenterId() > 6220L;
        }
        return flag;
    }


    /**
     * When nothing can be loaded, a fresh LoginInfo is returned but is neither cached nor saved.
     */
    public LoginInfo getLoginInfo() {
        initLoginInfo();
        return loginInfo == null ? new LoginInfo() : loginInfo;
    }

    /**
     * Clears only the in-memory copy. The next initLoginInfo call reads the stored JSON back from
     * preferences.
     */
    public void setLoginInfoEmpty() {
        this.loginInfo = null;
    }


    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    /**
     * Creates the login data if none exists, sets the account, and saves the whole login data, not
     * just the trainer.
     */
    public void setTrainer(Trainer trainer) {
        initLoginInfo();
        if (loginInfo == null) {
            loginInfo = new LoginInfo();
        }
        loginInfo.setAccount(trainer);
        PreferUtils.setUserInfo(AppContext.mCtx, JsonUtils.toJson(loginInfo));
    }

    /**
     * A missing account is treated as a logged-out state: it logs a message, shows a toast, logs
     * out and returns an empty Trainer, so callers never receive null.
     */
    public Trainer getTrainer() {
        initLoginInfo();
        if (loginInfo == null || loginInfo.getAccount() == null) {
            KJLoger.debug("loginInfo null");
            ViewInject.toastError("请登录");
            Utils.logout();
            return new Trainer();
        }
        return loginInfo.getAccount();
    }

    /**
     * Same lookup as getTrainer, but with no toast and no logout when the account is missing.
     */
    public Trainer getTrainer2() {
        initLoginInfo();
        if (loginInfo == null || loginInfo.getAccount() == null) {
            return new Trainer();
        }
        return loginInfo.getAccount();
    }


    public boolean getAllowTrainerTrainingClassSignCourse() {
        initLoginInfo();
        return loginInfo.getAllowTrainerTrainingClassSignCourse();
    }


    /**
     * Copies the per-center settings from a center switch into the account, the login data and the
     * current Center, then saves the result.
     */
    public void updateCenterInfo(SwitchCenterInfo switchCenterInfo) {
        initLoginInfo();
        if (loginInfo == null || loginInfo.getAccount() == null) {
            ViewInject.toastError("请重新登录");
            Utils.logout();
            return;
        }
        // This is set first because getCenterId, used by the getCenter() calls below, falls back
        // to this info's center id when no id is stored in preferences.
        loginInfo.getAccount().setOtherInfoInCenter(switchCenterInfo.getOtherInfoInCenter());
        loginInfo.getAccount().setAllowTrainerAddTraineeCourse(switchCenterInfo.isAllowTrainerAddTraineeCourse());
        loginInfo.getAccount().setEnableCompleteExpiredCourse(switchCenterInfo.isEnableCompleteExpiredCourse());
        loginInfo.getAccount().setEnableReservePrivateCourseByBuyContract(switchCenterInfo.isEnableReservePrivateCourseByBuyContract());
        loginInfo.getAccount().setUsedThreeParty(switchCenterInfo.isUsedThreeParty());
        loginInfo.getAccount().setAllowTrainerAppShowTeam(switchCenterInfo.isAllowTrainerAppShowTeam());
        loginInfo.getAccount().setTrainApproval(switchCenterInfo.isTrainApproval());
        loginInfo.getAccount().setCourseApproval(switchCenterInfo.isCourseApproval());
        loginInfo.getAccount().setCardApproval(switchCenterInfo.isCardApproval());
        loginInfo.getAccount().setAllowTrainingCourse(switchCenterInfo.isAllowTrainingCourse());
        loginInfo.getAccount().setAllowTrainingClass(switchCenterInfo.isAllowTrainingClass());
        loginInfo.getAccount().setAllowPrivateCourseV1(switchCenterInfo.isAllowPrivateCourseV1());
        loginInfo.getAccount().setAllowPrivateCourseV2(switchCenterInfo.isAllowPrivateCourseV2());
        loginInfo.getAccount().setOpenPayType(switchCenterInfo.isOpenPayType());
        loginInfo.getAccount().setPttoolIntegrated(switchCenterInfo.getPttoolIntegrated());
        loginInfo.getAccount().setEnablePublicResources(switchCenterInfo.getEnablePublicResources());
        loginInfo.getAccount().setHiddenReserveCancelButton(switchCenterInfo.getHiddenReserveCancelButton());
        loginInfo.getAccount().setAllowNoCardReserve(switchCenterInfo.getAllowNoCardReserve());
        loginInfo.getAccount().setEnableAppSetupReservation(switchCenterInfo.getEnableAppSetupReservation());
        loginInfo.getAccount().setEnableTrainerAddAgendaForApp(switchCenterInfo.getEnableTrainerAddAgendaForApp());
        loginInfo.getAccount().setAllowCheckInBreakPromiseCourse(switchCenterInfo.getAllowCheckInBreakPromiseCourse());
        loginInfo.setAllowTrainerTrainingClassSignCourse(switchCenterInfo.getAllowTrainerTrainingClassSignCourse());
        loginInfo.getAccount().setSalesStaff(switchCenterInfo.getSalesStaff());
        loginInfo.setSupportInternationalPhone(switchCenterInfo.getSupportInternationalPhone());


        // Each getCenter() call resolves the current center again by id, so these setters all act
        // on the entry in loginInfo's center list that matches getCenterId.
        getCenter().setEnableInstallment(switchCenterInfo.getEnableInstallment());
        getCenter().setEnableTrainingModule(switchCenterInfo.getEnableTrainingModule());//课件库
        getCenter().setEnableChangeAppGroupCourseTrainer(switchCenterInfo.getEnableChangeAppGroupCourseTrainer());//修改课程教练
        getCenter().setEnableAppViewGroupSignCourse(switchCenterInfo.getEnableAppViewGroupSignCourse());
        getCenter().setEnableAppViewGroupSignCourse4Chain(switchCenterInfo.getEnableAppViewGroupSignCourse4Chain());

        // Saving last persists every change above in one JSON write.
        PreferUtils.setUserInfo(AppContext.mCtx, JsonUtils.toJson(loginInfo));
    }

    /**
     * 为空时从本地保存的json读取登录信息
     */
    public void initLoginInfo() {
        // Only loads when the cache is empty, so a value set through setLoginInfo or the public
        // field takes priority over the stored JSON.
        if(loginInfo == null) {
            loginInfo = JsonUtils.object(PreferUtils.getUserInfo(AppContext.mCtx), LoginInfo.class);
        }
    }

    public Center getCenter() {
        return getCenter(getCenterId());
    }

    /**
     * A stored id of 0 is treated as unset, and the id is then taken from the account's center
     * info. If that lookup throws, the user is logged out and 0 is returned. Note that getTrainer
     * itself logs out when the account is missing.
     */
    public long getCenterId() {
        long centerId = PreferUtils.getCenterId(AppContext.mCtx);
        if (centerId == 0 && getTrainer() != null && getTrainer().getOtherInfoInCenter() != null) {
            try {
                centerId = getTrainer().getOtherInfoInCenter().getCenterId();
            } catch (Exception e) {
                Utils.logout();
            }
        }
        return centerId;
    }

    /**
     * Linear search of getCenters() that returns null when no center has the id, for example when
     * id is 0.
     */
    public Center getCenter(long id) {
        List<Center> list = getCenters();
        Center center = null;
        for (Center c : list) {
            if (c.getId() == id) {
                center = c;
                break;
            }
        }
        return center;
    }

    /**
     * Same search as getCenter(long), but returns the name, or an empty string when nothing
     * matches.
     */
    public String getCenterName(long id) {
        String centerName = "";
        List<Center> list = getCenters();
        for (Center c : list) {
            if (c.getId() == id) {
                centerName = c.getName();
                break;
            }
        }
        return centerName;
    }

    /**
     * Names are returned in the same order as the center list. The result is empty, after a
     * logout, when no centers are loaded.
     */
    public List<String> getCenterStrs() {
        List<String> list = new ArrayList<>();
        for (Center c : getCenters()) {
            list.add(c.getName());
        }
        return list;
    }

    /**
     * Missing login data or a missing center list triggers a toast and a logout, and returns a new
     * empty list instead of null.
     */
    public List<Center> getCenters() {
        initLoginInfo();
        if (loginInfo == null || loginInfo.getCenters() == null) {
            ViewInject.toastError("请重新登录");
            Utils.logout();
            return new ArrayList<>();
        }
        return loginInfo.getCenters();
    }

}
