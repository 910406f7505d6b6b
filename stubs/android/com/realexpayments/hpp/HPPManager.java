// Stand-in for com.realexpayments.hpp.HPPManager (Realex hosted payment page SDK, served by no registry): the hosted
// payment page can't be reached here, so its fragment tells the activity (an HPPManagerListener) that the payment was
// cancelled as soon as it starts, and removes itself. Nothing is paid.
package com.realexpayments.hpp;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class HPPManager {
    public static void setIsEncoded(boolean encoded) {}

    public void setHppRequestProducerURL(String url) {}

    public void setHppURL(String url) {}

    public void setHppResponseConsumerURL(String url) {}

    public void setSupplementaryData(String key, String value) {}

    public Fragment newInstance() {
        return new HPPManagerFragment();
    }

    public static class HPPManagerFragment extends Fragment {
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getActivity() instanceof HPPManagerListener) {
                ((HPPManagerListener<?>) getActivity()).hppManagerCancelled();
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
