/*
 * Android screen that reads a code either from the camera preview or from an image picked from
 * storage, then returns the text to its caller. The camera opens in initCamera once the preview
 * surface exists, either straight from onResume or later from surfaceCreated. A
 * CaptureActivityHandler is created at that point and torn down together with the camera in
 * onPause. handleDecode and the album path both either return the text with RESULT_OK under the
 * extra CODE or show a dialog offering retry or close. Picked images are scaled to the framing
 * rectangle and decoded synchronously by decodeBitmap.
 */
package com.zenromex.cskz;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zenromex.cskz.camera.CameraManager;
import com.zenromex.cskz.decode.BitmapLuminanceSource;
import com.zenromex.cskz.decode.CaptureActivityHandler;
import com.zenromex.cskz.decode.DecodeFormats;
import com.zenromex.cskz.decode.InactivityTimer;
import com.zenromex.cskz.busi.base.LockAwareActivity;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.view.ViewfinderView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

public class ZxingActivity extends LockAwareActivity implements SurfaceHolder.Callback, View.OnClickListener{
private   ViewfinderView viewfinderView;
/**
 * Records whether the preview surface exists, so that onResume can open the camera at once instead
 * of waiting for surfaceCreated.
 */
private boolean hasSurface;
/**
 * Package-visible so that RetryOnClickListener can restart decoding; it is null before the camera
 * opens and after onPause.
 */
CaptureActivityHandler captureHandler;
private Vector decodeFormats;
private String characterSet;
private InactivityTimer inactivityTimer;
private MediaPlayer mediaPlayer;
/**
 * Recomputed in every onResume from the ringer mode.
 */
private boolean playBeep;
private boolean vibrate;

private NavigationBar navigationBar;
/**
 * The image picked from the album, recycled before the next pick and in onDestroy.
 */
private Bitmap pickedBitmap=null;
private View backButton;
private Button albumButton;

/**
 * Lets onActivityResult recognise the picker's result.
 */
private  static int albumRequestCode=1;

private void initCamera(SurfaceHolder surfaceholder)
{
	// On any failure to open the camera, a toast is shown and no handler is created, so no
	// decoding starts.
	try {
		CameraManager.getInstance().openDriver(surfaceholder);
	}catch(IOException | RuntimeException ioexception)	{
		showToast("摄像头启动失败，请检查设置");
		return;
	}catch(Exception exception)	{
		showToast("摄像头启动失败，请检查设置");
		return;
	}
	// Creates a handler only if none exists, so a repeated call does not start a second one.
	if(captureHandler == null)
		captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
}


@Override
public void onCreate(Bundle bundle)
{
	super.onCreate(bundle);
	setContentView(2130903040);
	// Initialised here, before any onResume can reach CameraManager.getInstance() through
	// initCamera.
	CameraManager.init(getApplication());
	hasSurface = false;
	inactivityTimer = new InactivityTimer(this);
	onInitData();
}

@Override
protected void onInitData() {
	 navigationBar = (NavigationBar)this.findViewById(R.id.navigationbar);
	 navigationBar.setTitle( R.string.home);
	 backButton = navigationBar.addBackIcon();
	 albumButton = navigationBar.addRightButton();
	 albumButton.setText("相册");
	 
	 
	// Back finishes without calling setResult, so the caller receives the default canceled result.
	backButton.setOnClickListener(new FinishOnClickListener(this));
    albumButton.setOnClickListener(this);
	
	viewfinderView = (ViewfinderView)findViewById(R.id.viewfinder_view);

}

@Override
protected void onDestroy()
{
	inactivityTimer.shutdown();
	if(pickedBitmap !=null)
	{
		pickedBitmap.recycle();
		pickedBitmap=null;
	}
	if(mediaPlayer != null)
	{
		mediaPlayer.release();
		mediaPlayer = null;
	}
	super.onDestroy();
}

public ViewfinderView getViewfinderView()
{
    return viewfinderView;
}

@Override
protected void onPause()
{
	super.onPause();
	// The handler is stopped and dropped before the camera closes, so initCamera builds a fresh
	// one on resume.
	if(captureHandler != null)
	{
		captureHandler.quit();
		captureHandler = null;
	}
	CameraManager.getInstance().closeDriver();
}

@Override
protected void onResume()
{
	super.onResume();
	SurfaceView surfaceview = (SurfaceView)findViewById(R.id.preview_view);
	SurfaceHolder surfaceholder = surfaceview.getHolder();
	// If the surface survived the pause, the camera opens now; otherwise surfaceCreated opens it
	// once the surface appears.
	if(hasSurface)
		initCamera(surfaceholder);
	else
	{
		surfaceholder.addCallback(this);
		surfaceholder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}
	decodeFormats = null;
	characterSet = null;
	playBeep = true;
	AudioManager audiomanager = (AudioManager)getSystemService(AUDIO_SERVICE);
	// The beep is turned off in silent or vibrate ringer modes, while vibration stays on.
	if(audiomanager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)
		playBeep = false;
	initBeepSound();
	vibrate = true;
}

@Override
public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height)
{
}

@Override
public void surfaceCreated(SurfaceHolder surfaceholder)
{
	if(!hasSurface)
	{
		hasSurface = true;
		initCamera(surfaceholder);
	}
}

@Override
public void surfaceDestroyed(SurfaceHolder surfaceholder)
{
	// Cleared so that the next onResume waits for a new surface instead of opening the camera on a
	// dead one.
	hasSurface = false;
}

public Handler getHandler()
{
	return captureHandler;
}

public void drawViewfinder()
{
	viewfinderView.drawViewfinder();
}

public Result decodeBitmap(Bitmap bitmap)
{
	// Decoding uses a fresh reader limited to 1D, QR and Data Matrix formats, with UTF-8 as the
	// character set. Any exception, including no code found, is logged and produces null.
	MultiFormatReader multiFormatReader = new MultiFormatReader();
	Hashtable hashtable = new Hashtable(2);
	Vector vector = new Vector();
	vector.addAll(DecodeFormats.ONE_D_FORMATS);
	vector.addAll(DecodeFormats.QR_CODE_FORMATS);
	vector.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
	hashtable.put(DecodeHintType.POSSIBLE_FORMATS, vector);
	hashtable.put(DecodeHintType.CHARACTER_SET, "UTF-8");
	multiFormatReader.setHints(hashtable);
	Result rawresult = null;
	try
	{
		BinaryBitmap binarybitmap = new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bitmap)));
		rawresult = multiFormatReader.decodeWithState(binarybitmap);
	}catch(Exception e)
	{
		e.printStackTrace();
	}
	return rawresult;
}

public void handleDecode(Result rawresult, Bitmap bitmap)
{
	inactivityTimer.onActivity();
	playBeepSoundAndVibrate();
	// A null result shows the failure dialog instead of returning anything to the caller.
	if(rawresult != null)	{
		viewfinderView.drawResultBitmap(bitmap);
		returnResult(rawresult);
	}else
		showErrorDialog(getResources().getString(R.string.zl_scan_fail),getResources().getString(R.string.zl_unqualified_qrcode));
}

private void returnResult(Result rawresult)
{
	String code = rawresult.getText();
	// The text is returned under the extra key CODE with RESULT_OK before the screen finishes.
	Intent resultIntent=new Intent();
	resultIntent.putExtra("CODE", code);
	setResult(RESULT_OK,resultIntent);   
    finish();  
}

private void showErrorDialog(String title, String message)
{
	// Reuses the activity's single progress dialog and makes it non-cancelable, so the user must
	// pick close, which finishes the screen, or retry, which restarts decoding.
	getProgressDialog().show();
	getProgressDialog().setTitle(title);
	getProgressDialog().setMessage(message);
	getProgressDialog().setCancelable(false);
	getProgressDialog().getCancelButton().setText(getResources().getString(R.string.zl_close_scan));
	getProgressDialog().getCancelButton().setOnClickListener(new DismissAndFinishOnClickListener(this));
	getProgressDialog().getConfirmButton().setText(getResources().getString(R.string.zl_retry));
	getProgressDialog().getConfirmButton().setOnClickListener(new RetryOnClickListener(this));
}

private void initBeepSound()
{
	// The player is built only once and only while the beep is enabled. Routing it and the volume
	// keys to STREAM_MUSIC lets the user adjust its level.
	if(playBeep && mediaPlayer == null)
	{
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnCompletionListener(completionListener);
		AssetFileDescriptor assetfiledescriptor = getResources().openRawResourceFd(R.raw.beep);
		try
		{
			mediaPlayer.setDataSource(assetfiledescriptor.getFileDescriptor(), assetfiledescriptor.getStartOffset(), assetfiledescriptor.getLength());
			assetfiledescriptor.close();
			mediaPlayer.setVolume(0.1F, 0.1F);
			mediaPlayer.prepare();
		}catch(IOException ioexception)	{
			// If preparing fails, mediaPlayer is released and set to null, and playBeepSoundAndVibrate skips the beep.
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}

private final MediaPlayer.OnCompletionListener completionListener = new RewindOnCompletionListener(this);

private void playBeepSoundAndVibrate()
{
	if(playBeep && mediaPlayer != null)
		mediaPlayer.start();
	// Vibrates for 200 ms whenever vibrate is set, independent of the beep.
	if(vibrate)
		((Vibrator)getSystemService(VIBRATOR_SERVICE)).vibrate(200L);
} 

public Bitmap scaleBitmap(Bitmap bitmap)
{
	Rect rect = CameraManager.getInstance().getFramingRect();
	int targetWidth = rect.width();
	int targetHeight = rect.height();
	int width = bitmap.getWidth();
	int height = bitmap.getHeight();
	// Each axis shrinks to the framing rectangle but never grows, and the two axes scale
	// independently, so the aspect ratio can change. Example: 2000x1000 with a 600x400 rectangle
	// gives factors 0.3 and 0.4, which yields 600x400; a 500x300 image keeps factor 1.
	if(width <= targetWidth)
		targetWidth = width;
	if(height <= targetHeight)
		targetHeight = height;
	float scaleX = targetWidth;
	float scaleY = targetHeight;
	scaleX /= width;
	scaleY /= height;
	Matrix matrix = new Matrix();
	matrix.postScale(scaleX, scaleY);
	return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) 
{  
	super.onActivityResult(requestCode, resultCode, data);  
	 // Only the request code and the presence of data are checked before the picked image is read.
	 if(requestCode == albumRequestCode &&data!=null)
	{
		 Uri uri = data.getData();
			try
			{          
				try(InputStream in = getContentResolver().openInputStream(uri)) {
					pickedBitmap = BitmapFactory.decodeStream(in);
				}
				// If decodeStream returns null, scaleBitmap throws; the catch below then shows the
				// same failure dialog.
				pickedBitmap = scaleBitmap(pickedBitmap);     		
	    		Result rawresult = decodeBitmap(pickedBitmap);
				if(rawresult != null)
				{	  	                		
					returnResult(rawresult);
				}else
				{
					showErrorDialog(getResources().getString(R.string.zl_scan_fail), getResources().getString(R.string.zl_unqualified_qrcode));
				}
             }catch(Exception e)
			{
				showErrorDialog(getResources().getString(R.string.zl_scan_fail), getResources().getString(R.string.zl_unqualified_qrcode));	
				e.printStackTrace();
			} 		
	}

} 

@SuppressLint("InlinedApi") 
@Override
public void onClick(View v)
{
	if(v == albumButton)
	{
	// Frees the previous pick before a new one is chosen.
	if(pickedBitmap !=null)
	{
		pickedBitmap.recycle();
		pickedBitmap=null;
	}
		Intent intent = new Intent();   
		 intent.addCategory(Intent.CATEGORY_OPENABLE);
		 intent.setType("image/*");  
		   
		 // ACTION_OPEN_DOCUMENT exists only from KitKat on, so older devices use
		 // ACTION_GET_CONTENT.
		 if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
		 {
			 intent.setAction(Intent.ACTION_GET_CONTENT); 
		 }else 
		 {
			 intent.setAction(Intent.ACTION_OPEN_DOCUMENT);  
		 }
		 
		startActivityForResult(intent, albumRequestCode);
	}

}
}
