/*
 * Carries a submitted questionnaire (id, creation timestamp, basic and risk answer lists with
 * their titles, and a sign URL) so it can be passed through an Android Parcel. writeToParcel and
 * the Parcel constructor handle the seven fields in the same order, so adding a field means
 * changing both together. Both list getters supply an empty list the first time they are called.
 */
package com.tortelin.trainer.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SubmitQuestionnaire implements Parcelable {
	private Long id;
	private Long createTs;
	private List<QuestionAndAnswer> basicQuestions;
	private List<QuestionAndAnswer> riskQuestions;
	private String                  signUrl;
	private String                  basicTitle;
	private String                  riskTitle;

	/**
	 * Creates and keeps an empty list when none is set, so answers added through the returned list
	 * are stored on this object.
	 */
	public List<QuestionAndAnswer> getBasicQuestions() {
		if (basicQuestions == null) {
			basicQuestions = new ArrayList<>();
		}
		return basicQuestions;
	}

	public String getBasicTitle() {
		return basicTitle;
	}

	public Long getCreateTs() {
		return createTs;
	}

	public Long getId() {
		return id;
	}

	public List<QuestionAndAnswer> getRiskQuestions() {
		if (riskQuestions == null) {
			riskQuestions = new ArrayList<>();
		}
		return riskQuestions;
	}

	public String getRiskTitle() {
		return riskTitle;
	}

	public String getSignUrl() {
		return signUrl;
	}

	public void setBasicQuestions(List<QuestionAndAnswer> basicQuestions) {
		this.basicQuestions = basicQuestions;
	}

	public void setBasicTitle(String basicTitle) {
		this.basicTitle = basicTitle;
	}

	public void setCreateTs(Long createTs) {
		this.createTs = createTs;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setRiskQuestions(List<QuestionAndAnswer> riskQuestions) {
		this.riskQuestions = riskQuestions;
	}

	public void setRiskTitle(String riskTitle) {
		this.riskTitle = riskTitle;
	}

	public void setSignUrl(String signUrl) {
		this.signUrl = signUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue records a type tag before the value, which lets a null id or timestamp
		// survive the round trip where a primitive writeLong would not.
		dest.writeValue(this.id);
		dest.writeValue(this.createTs);
		dest.writeTypedList(this.basicQuestions);
		dest.writeTypedList(this.riskQuestions);
		dest.writeString(this.signUrl);
		dest.writeString(this.basicTitle);
		dest.writeString(this.riskTitle);
	}

	public SubmitQuestionnaire() {
	}

	protected SubmitQuestionnaire(Parcel in) {
		// readValue returns null for a value written as null, so an unset id stays null after the
		// cast back to Long.
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.createTs = (Long) in.readValue(Long.class.getClassLoader());
		this.basicQuestions = in.createTypedArrayList(QuestionAndAnswer.CREATOR);
		this.riskQuestions = in.createTypedArrayList(QuestionAndAnswer.CREATOR);
		this.signUrl = in.readString();
		this.basicTitle = in.readString();
		this.riskTitle = in.readString();
	}

	public static final Creator<SubmitQuestionnaire> CREATOR = new Creator<SubmitQuestionnaire>() {
		@Override
		public SubmitQuestionnaire createFromParcel(Parcel source) {
			return new SubmitQuestionnaire(source);
		}

		@Override
		public SubmitQuestionnaire[] newArray(int size) {
			return new SubmitQuestionnaire[size];
		}
	};
}
