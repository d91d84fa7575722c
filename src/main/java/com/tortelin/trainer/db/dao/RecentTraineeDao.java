/*
 * Keeps a list of recently used trainees in an ORMLite table of RecentTrainee rows. The
 * constructor obtains the shared DatabaseHelper and its DAO. add inserts or refreshes a row and
 * stamps it with the current time, getRecentTrainees reads rows newest first, and the two delete
 * methods remove rows. The center filter comes from UserInfoManager at call time in every query.
 * The trainer filter does too, except in add, which takes it from the passed trainee. Every
 * SQLException is printed and swallowed rather than passed to the caller.
 */
package com.tortelin.trainer.db.dao;

import android.content.Context;

import com.tortelin.trainer.db.DatabaseHelper;
import com.tortelin.trainer.domain.RecentTrainee;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.UserInfoManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentTraineeDao {

    private Context context;

    private DatabaseHelper helper;

    /**
     * This stays null if the constructor's lookup fails, in which case every other method throws
     * NullPointerException on first use.
     */
    private Dao<RecentTrainee, Integer> recentTraineeDaoOpe;

    public RecentTraineeDao(Context context){
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context);
            recentTraineeDaoOpe = helper.getDao(RecentTrainee.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works as an upsert keyed on traineeId, the trainee's trainerId and the current center. An
     * existing match is refreshed; otherwise the passed object itself is inserted.
     */
    public void add(RecentTrainee trainee){
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("traineeId",trainee.getTraineeId());
            params.put("trainerId",trainee.getTrainerId());
            params.put("centerId",UserInfoManager.getInstance().getCenterId());

            // If several rows match, only the first one returned is updated.
            List<RecentTrainee> trainees = recentTraineeDaoOpe.queryForFieldValues(params);
            if(trainees != null && trainees.size() > 0){
                // Photo and name are overwritten only when StringUtils.isEmpty is false for the
                // new value. The fields set after them are copied unconditionally.
                if(!StringUtils.isEmpty(trainee.getPhoto())){
                    trainees.get(0).setPhoto(trainee.getPhoto());
                }
                if(!StringUtils.isEmpty(trainee.getName())){
                    trainees.get(0).setName(trainee.getName());
                }

                // Refreshing time moves the trainee to the front of getRecentTrainees, which sorts
                // by time descending.
                trainees.get(0).setTime(new Date().getTime());
                trainees.get(0).setFlag(trainee.getFlag());
                trainees.get(0).setNamePinYin(trainee.getNamePinYin());
                trainees.get(0).setPhone(trainee.getPhone());
                trainees.get(0).setIsProposed(trainee.getIsProposed());
                recentTraineeDaoOpe.update(trainees.get(0));
            }else{
                // new Date().getTime() gives epoch milliseconds, the same scale used in the update
                // branch.
                trainee.setTime(new Date().getTime());
                recentTraineeDaoOpe.create(trainee);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(RecentTrainee trainee){
        try {
            recentTraineeDaoOpe.delete(trainee);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns rows for the current trainer and center with the given isProposed value, newest
     * first. It returns null instead of a list when the query fails, so callers must check for
     * null.
     */
    public List<RecentTrainee> getRecentTrainees(Integer isProposed){
        try {
            return recentTraineeDaoOpe.queryBuilder()
                    .orderBy("time",false)
                    .where()
                    .eq("trainerId",UserInfoManager.getInstance().getTrainer().getId())
                    .and().eq("centerId",UserInfoManager.getInstance().getCenterId())
                    .and().eq("isProposed",isProposed)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Finds the row by the current trainer, the current center and traineeId, then deletes only
     * the first match through delete(RecentTrainee).
     */
    public void delete(long traineeId){
        try {
            List<RecentTrainee> trainees =  recentTraineeDaoOpe.queryBuilder()
                    .where()
                    .eq("trainerId",UserInfoManager.getInstance().getTrainer().getId())
                    .and().eq("centerId",UserInfoManager.getInstance().getCenterId())
                    .and().eq("traineeId",traineeId)
                    .query();
            if(trainees != null && trainees.size() > 0){
                delete(trainees.get(0));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
