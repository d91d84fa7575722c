/*
 * Sends the save and show calls for a course instance's note through ServerApiManager, using one
 * shared instance from getInstance and putting the center id from UserInfoManager in every path.
 */
package com.tortelin.trainer.http;

import android.app.Activity;
import android.text.TextUtils;

import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseRecordRequest {
  public static CourseRecordRequest request;

  private String basePath = "/api/center/course";
  private String saveCourseNoteUrl = basePath + "/%d/instance/note/save/%d"; // centerId , ptInstanceId
  private String showCourseNoteUrl = basePath + "/%d/instance/note/show/%d"; // centerId , ptInstanceId

  public static CourseRecordRequest getInstance() {
    if (request == null) {
      request = new CourseRecordRequest();
    }
    return request;
  }

  /**
   * images must not be null, since the loop iterates it directly; null and empty strings are
   * dropped before anything is joined.
   */
  public void saveCourseNote(Activity activity, Long ptInstanceId, String note, List<String> images, HttpCallBack callBack) {
    HttpParams params = new HttpParams();
    Map map = new HashMap();
    map.put("note", note);
    List<String> usableImages = new ArrayList<>();
    for(String image:images){
      if(!TextUtils.isEmpty(image)){
        usableImages.add(image);
      }
    }
    // When nothing usable is left, the images key is left out entirely and the body holds only
    // note; for example, [a.jpg, empty, b.jpg] becomes images a.jpg,b.jpg.
    if(usableImages.size()>0){
      // images are sent as one comma-separated string
      map.put("images", String.join(",",usableImages));
    }
    params.putJsonParams(JsonUtils.toJson(map));
    // Unlike the show call, this passes true as the first boolean flag to sendRequest.
    ServerApiManager.getInstance().sendRequest(activity, String.format(saveCourseNoteUrl, UserInfoManager.getInstance().getCenterId(), ptInstanceId), KJHttp.JSON, KJHttp.POST, params, true, false, callBack);
  }

  public void showCourseNote(Activity activity, Long ptInstanceId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(showCourseNoteUrl, UserInfoManager.getInstance().getCenterId(), ptInstanceId), KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
  }

}
