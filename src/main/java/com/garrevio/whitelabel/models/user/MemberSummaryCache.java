/*
 * Keeps the latest member summary and pushes integer event codes through a serialized
 * PublishSubject, so onNext calls from several threads reach subscribers one at a time.
 * setFromJson replaces the snapshot and emits UPDATE_MEMBER_SUMMARY_DATA, after which subscribers
 * read getMemberSummaryData, which may be null.
 */
package com.garrevio.whitelabel.models.user;

import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class MemberSummaryCache extends SerializedSubject<Integer, Integer> {
    @Nullable private MemberSummaryData memberSummaryData;

    public final static int UPDATE_MEMBER_SUMMARY_DATA = 0;
    public final static int MOBILE_VERIFICATION_SUCCESSFUL = 1;


    public MemberSummaryCache() {
        // A PublishSubject replays nothing, so a subscriber only sees codes emitted after it
        // subscribes.
        super(PublishSubject.<Integer>create());
    }

    public MemberSummaryData getMemberSummaryData() {
        return memberSummaryData;
    }

    public void setFromJson(UCUserGetMemberSummary.JMemberSummaryData data) {
        if(data != null)
            memberSummaryData=new MemberSummaryData(data);
        else
            memberSummaryData=null;

        onNext(UPDATE_MEMBER_SUMMARY_DATA);
    }

    public void updateReferFriendBalance(double balance){
        // With no snapshot yet, the balance is dropped and no event fires.
        if(memberSummaryData != null){
            memberSummaryData.setReferFriendBalance(balance);
            onNext(UPDATE_MEMBER_SUMMARY_DATA);
        }
    }

    public void onMobileVerificationSuccessful() {
        onNext(MOBILE_VERIFICATION_SUCCESSFUL);
    }

    /**
     * Hands codes to observers on the Android main thread.
     */
    public Observable<Integer> obsOnMain(){ return observeOn(AndroidSchedulers.mainThread());}

}
