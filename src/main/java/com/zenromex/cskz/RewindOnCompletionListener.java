/*
 * Completion listener that seeks the finished MediaPlayer back to position 0, so the beep's next
 * start() plays from the beginning.
 */
package com.zenromex.cskz;

import android.media.MediaPlayer;

final class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener{

	final ZxingActivity  activity;
	RewindOnCompletionListener(ZxingActivity activity)
	{
		super();
		this.activity = activity;
	}
	@Override
	public void onCompletion(MediaPlayer mediaplayer)
	{
		mediaplayer.seekTo(0);
	}
}
