/*
 * An approver, or a member row in an approval list, with read-only fields; parse turns
 * SubstituteTraineeInfo entries into such member rows.
 */
package com.tortelin.trainer.domain.approval;

import com.tortelin.trainer.domain.SubstituteTraineeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批人，也用于审批中的会员列表
 */
public class Approvaler {
    private Long id;
    private Long accountId; // 账号id
    private String name;
    private String img; // 头像
    private String photo; // 头像（会员）

    public Long getId() {
        return id;
    }

    public Long getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Converts substitute trainees into rows for the member list. A null list gives an empty list.
     */
    public static List<Approvaler> parse(List<SubstituteTraineeInfo> infos) {
        List<Approvaler> list = new ArrayList<>();
        if (infos == null) {
            return list;
        }
        // A null element in the list throws NullPointerException at info.getID().
        for (SubstituteTraineeInfo info : infos) {
            // Each row gets id, name and photo only; accountId and img stay null, so member rows
            // expose their picture through getPhoto.
            Approvaler approvaler = new Approvaler();
            approvaler.id = info.getID();
            approvaler.name = info.getName();
            approvaler.photo = info.getPhoto();
            list.add(approvaler);
        }
        return list;
    }
}
