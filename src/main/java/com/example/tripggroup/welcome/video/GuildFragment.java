/*
 * Builds a full-page VideoView that plays the path in the "url" argument. Playback starts at once
 * and loops once the player is prepared. The fragment must be created with arguments that hold
 * "url".
 */
package com.example.tripggroup.welcome.video;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

/**
 * A pager page that plays the video file of its "url" argument, filling the page and looping.
 */
public class GuildFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoView videoView = new VideoView(getActivity());
        videoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // VideoView gives access to its MediaPlayer only through this callback, so looping
                // is set here.
                mp.setLooping(true);
            }
        });
        videoView.setVideoPath(getArguments().getString("url"));
        videoView.start();
        return videoView;
    }
}
