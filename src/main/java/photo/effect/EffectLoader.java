/*
 * Renders preset effects from one source bitmap and delivers them to image views from a background
 * thread. applyEffect maps each EffectType to a chain of BitmapEffects and ImageFilters calls,
 * where each inner call's result is the input of the call around it. Requests are EffectTask
 * objects pushed on the TaskQueue stack. WorkerThread waits on that stack, pops a task, renders
 * it, stores a weak reference in cache, and posts a ResultUpdater to the UI thread when the view's
 * tag still names that effect. The stack object doubles as the lock and wait/notify monitor shared
 * by producers and the worker.
 */
package photo.effect;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import filter.ImageFilters;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Stack;

import catalog.EffectCatalog.EffectType;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.GlobalApps;

public class EffectLoader {

 /**
  * Starting bitmap for every effect; applyEffect returns null while it is null, and the Original,
  * Lomo, EarlyBird and Toster branches return this same object rather than a new bitmap.
  */
 public Bitmap source;

 // HashMap to store weak references to the rendered images keyed by effect
 public HashMap<EffectType, WeakReference<Bitmap>> cache;


 // Directory used for cached effect images
 public File cacheDir;

 // Id of the default image which can be retrieved from drawable folder
 // or any other folder. This image is shown to the user when an
 // effect could not be rendered.
 public final int placeholderId;

 // Work Queue to store all the requests in the form of
 // EffectTask objects
 public TaskQueue queue;

 // Worker Thread that will process all the requests of the work queue
 public WorkerThread worker;


 /**
  * Only builds the worker thread and does not start it, so no task is processed until
  * worker.start() is called. The worker is set one step below normal priority so rendering runs
  * below normal-priority threads such as the UI thread.
  */
 public EffectLoader(Context context, int placeholderId, int w, int h, Bitmap source)
 {
  cache = new HashMap<EffectType, WeakReference<Bitmap>>();
  queue = new TaskQueue();
  worker = new WorkerThread();
  this.source = source;
  worker.setPriority(Thread.NORM_PRIORITY - 1);

  // If external storage is mounted, the "Effects" folder under the
  // app folder is used; otherwise getCacheDir() is used for resolving
  // the cache directory path.
  if (Environment.getExternalStorageState().equals(
          Environment.MEDIA_MOUNTED)){
	  // The path is built by appending "/Effects" to GlobalApps.storageDir as a string.
	  cacheDir= new File(GlobalApps.storageDir+ "/Effects");  
  }
  else{
   // Without mounted external storage the folder falls back to the app's cache directory from the
   // given Context.
   cacheDir = context.getCacheDir();
  }

  // Create cache directory if it does not exist
  if (!cacheDir.exists()) {
   // mkdirs also creates any missing parent folders; its boolean result is not checked here.
   cacheDir.mkdirs();
  }
  this.placeholderId = placeholderId;

 }

 
 
 
 /**
  * Renders synchronously on the calling thread; WorkerThread calls it off the UI thread. Each
  * branch is read inside out: for DXeffect1, contrast 40 runs first, its result gets saturation
  * -70, and that result is blurred with 2. A type that matches no branch, including null, falls
  * through to the final return null.
  */
 public Bitmap applyEffect(final EffectType et){
	 // A null result here reaches ResultUpdater, which then shows the placeholder instead.
	 if(source == null) return null;
		 
	 try{
	 // Returns the shared source object itself, so a caller that recycles or edits the result also
	 // changes the source.
	 if(et == EffectType.Original){
		 return source;
	 }else if(et == EffectType.Sepia){		 
		 return BitmapEffects.sepia(source);
	 }else if(et == EffectType.Saturate){		 
		 return BitmapEffects.saturation(source, -70);

	 }else if(et == EffectType.Contrast){
		 return BitmapEffects.contrast(source, 70);

	 }else if(et == EffectType.Sharpen){		 
		 return ImageFilters.sharpen(source);
	
	 }else if(et == EffectType.Blur){		 
		 return BitmapEffects.blur(source, 5);
	 }else if(et == EffectType.Gama){
		 
		 return BitmapEffects.gamma(source, 15);
		
	 }else if(et == EffectType.Posterize){
		 return ImageFilters.posterize(source, 8);
		
	 }else if(et == EffectType.Invert){
		 return ImageFilters.invert(source);
		 
	 }else if(et == EffectType.Alpha){
		 
		 return ImageFilters.applyAlpha(source, 10);
		
	 }else if(et == EffectType.Brighten){
		 return BitmapEffects.brightness(source, 30);
		
	 }else if(et == EffectType.BoostRed){
		 return ImageFilters.boostRed(source);
		 
	 }else if(et == EffectType.Adjust){
		 return BitmapEffects.adjust(source, 0.0f, 0.0f, 0.7f);
		
	 }else if(et == EffectType.Slumber){
		 return BitmapEffects.colorBalance(source, 0,0, -30);
		
	 }else if(et == EffectType.Perpeta){
		 return BitmapEffects.colorBalance(source, 28,22, -16);
		 
	 }else if(et == EffectType.Greenish){
		 return BitmapEffects.colorBalance(source,-14,24,-15);
		
	 }else if(et == EffectType.Expose){
		 return BitmapEffects.exposure(source, 10);
	
	 }else if(et == EffectType.Lomo){
		 // Lomo gives the unchanged source, exactly like Original.
		 return source;
	 
	 }else if(et == EffectType.EarlyBird){
		 return source;
	 
	 }else if(et == EffectType.EarlyBird2){
		  // EarlyBird2 is rendered entirely by ImageFilters, unlike EarlyBird above.
		  return ImageFilters.earlyBird(source);
	 
	 }	 
	//anna1..................
	 else if(et == EffectType.Anna1){		
		// Two stages: contrast -10 on the source, then adjust with 0, 0.50f, 0 on that result.
		return  BitmapEffects.adjust(  BitmapEffects.contrast(source,-10), 0, 0.50f, 0);
	 }
	//anna2..................
	 else if(et == EffectType.Anna2){
        	 return BitmapEffects.adjust( BitmapEffects.exposure(source,-10), 0, 0.50f, 0); 

	 }
	//sepia2 .......................
	 else if(et == EffectType.Sepia2){		 
              // Four stages from the inside out: contrast 40, saturation -40, sepia, then adjust
              // with 0.40f as its first value.
              return BitmapEffects.adjust( BitmapEffects.sepia( BitmapEffects.saturation( BitmapEffects.contrast(source, 40), -40)), 0.40f, 0, 0);
	 }
	//bluegreen.....................
	 else if(et == EffectType.Bluegreen)
		 {
		 
		// Integer.parseInt with radix 16 gives plain 24-bit values with a zero top byte, for
		// example "002066" becomes 0x002066 = 8294, unlike the 0xFF... literals used by the DX
		// chains.
		return BitmapEffects.gradientMap(source, Integer.parseInt("002066",16), Integer.parseInt("3A6A82",16), Integer.parseInt("FFFFFF",16));
	 }
	 
	//pop1..........................
	 else if(et ==EffectType.Pop1)
		 {
		
		 // "ff00cc" parses to 0xFF00CC = 16711884, which stays positive because the string has
		 // only six hex digits.
		 return BitmapEffects.gradientMap(source, Integer.parseInt("ff00cc",16), Integer.parseInt("ffff33",16), Integer.parseInt("ffff00",16));

	 }
//------------------------------pop2 Filter---------------			 
	 else if(et == EffectType.Pop2){
		 
		 return BitmapEffects.gradientMap(source, Integer.parseInt("0000ff",16), Integer.parseInt("ff0033",16), Integer.parseInt("ff6600",16));
	 }
//---------------------------Red Scale----------------	 
	 else if(et == EffectType.RedScale){
		 
		 return BitmapEffects.gradientMap(source, Integer.parseInt("000000",16), Integer.parseInt("ea190a",16), Integer.parseInt("ffff00",16));
		 
	 }
	 else if(et == EffectType.Gray){
		 return BitmapEffects.grayscale(source);
	 }
	
//---------------------------Toster Filter---------------------	 
	 else if(et == EffectType.Toster){
	
	// Toster also returns the unchanged source.
	return source;	 
	 }

//---------------------------DX Effect 1  
	 else if(et == EffectType.DXeffect1){
		 
	// Three stages, innermost first: contrast 40, saturation -70, blur 2.
	return BitmapEffects.blur(
			BitmapEffects.saturation(
					BitmapEffects.contrast(source,	40),
					-70)
					,2)	;
	 }
	 //---------------------------DX Effect 2  
	 else if(et == EffectType.DXeffect2){
		 
	return BitmapEffects.contrast(
			BitmapEffects.blur(
					BitmapEffects.sepia(source
							),2)
					,40)	;
	 }
	 //---------------------------DX Effect 3  
	 else if(et == EffectType.DXeffect3){
		 
	return BitmapEffects.saturation(
			BitmapEffects.exposure(source,40)
					,-40)	;
	 }
	 //---------------------------DX Effect 4  
	 else if(et == EffectType.DXeffect4){
		 
	// Four stages: colorBalance -50, -50, -80, then contrast 10, exposure -30, and finally opacity
	// 125.
	return BitmapEffects.opacity(
			BitmapEffects.exposure(
					BitmapEffects.contrast(
							BitmapEffects.colorBalance(source,	-50, -50, -80)
							,10)
							,-30)
					,125)	;
	 }
	//---------------------------DX Effect 5  
	 else if(et == EffectType.DXeffect5){
		 
	// Brightness 20, contrast 50 and colorBalance -100, -40, 0 come first; colorOverlay then
	// applies 0x000000 and 0xFF7800FF with 76.
	return BitmapEffects.colorOverlay(
			BitmapEffects.colorBalance(
					BitmapEffects.contrast(
							BitmapEffects.brightness(source,20)
							,50)
							,-100,-40,0)
					,0x000000,0xFF7800FF,76);
	 }
	//---------------------------DX Effect 6  
	 else if(et == EffectType.DXeffect6){
		 
	return BitmapEffects.contrast(
				BitmapEffects.colorBalance(
						BitmapEffects.colorOverlay(
								BitmapEffects.colorBalance(source,	-50, -50, 30)
								, 0x000000, 0xFF000000,76)
								, 0, 0, 30)
							,30)	;
	 }
	//---------------------------DX Effect 7  
	 else if(et == EffectType.DXeffect7){
		 
	// Order is exposure 2, colorBalance -20, -20, 5, sharpen, blur 1, then opacity 191; sharpening
	// happens before the blur.
	return BitmapEffects.opacity(  	
					BitmapEffects.blur(
							ImageFilters.sharpen(
									BitmapEffects.colorBalance(
											BitmapEffects.exposure(source,2)
											,-20,-20,5)
									)
									,1)
							,191)	;
	 }
	//---------------------------DX Effect 8  
	 else if(et == EffectType.DXeffect8){
		 
	// toneCurve runs on the raw source before colorBalance and opacity.
	return BitmapEffects.opacity(	
			BitmapEffects.colorBalance(
					BitmapEffects.toneCurve(source,30, 0.016667f, 0)
					,15, -11, -10)
					,191)	;
	 }
	//---------------------------DX Effect 9  
	 else if(et == EffectType.DXeffect9){
		
	return  BitmapEffects.opacity(  
				BitmapEffects.colorBalance(source,20,17,-15)
				,191)	;
	 }
	//---------------------------DX Effect 10  
	 else if(et == EffectType.DXeffect10){
		 
	return  BitmapEffects.opacity( BitmapEffects.sepia(	
		BitmapEffects.gamma(
			BitmapEffects.contrast(
				BitmapEffects.colorBalance(BitmapEffects.colorOverlay(source,0xFFFF76C0,0x00000000,26)
						,-9,-11,15 )
					,75)
				,10)
				)
                     ,191)	;
	 }
	//---------------------------DX Effect 11  
	 else if(et == EffectType.DXeffect11){
		 
	return  BitmapEffects.gamma(
			BitmapEffects.toneCurve(
					BitmapEffects.contrast(source,40)
					,-29, 0, 0)
			,5)
	              ;
	 }
	//---------------------------DX Effect 12  
	 else if(et == EffectType.DXeffect12){
		 
	return   BitmapEffects.gamma(	
			BitmapEffects.toneCurve(
					BitmapEffects.contrast(
							BitmapEffects.colorBalance(
									BitmapEffects.grayscale(source)
									,-6,15,21)
									,50)
									,25, 0, 0)
					,6)	;
	 }
	//--------------------------- DXeffect13 
	 else if(et == EffectType.DXeffect13){
		 
	return   BitmapEffects.opacity(
				BitmapEffects.blur(
						BitmapEffects.contrast(
								BitmapEffects.colorBalance(
										BitmapEffects.gamma(
												BitmapEffects.exposure(source,7)
												,2)
									,-4,30,10)
									,10)
								,1)
						,191)	;
	 }
	//--------------------------- DXeffect14 
	 else if(et == EffectType.DXeffect14){
		 
	// DXeffect14 is delegated whole to ImageFilters.
	return ImageFilters.dxEffect14(source);
	
	 }
	//--------------------------- DXeffect15
	 else if(et == EffectType.DXeffect15){
		 
	
	return  BitmapEffects.opacity(
			BitmapEffects.contrast(
					BitmapEffects.toneCurve(	
							BitmapEffects.colorBalance(
									BitmapEffects.contrast(
											BitmapEffects.brightness(
													BitmapEffects.colorBalance(
															BitmapEffects.contrast( 	
																	BitmapEffects.grayscale(source)
																	,13)
															,4, -21, 8)
													,10)
											,8)
									,-4, -21, -30)
							,44, 0.056111f, 0)
					,26)
			,191)	;
	 }
	//--------------------------- DXeffect16
	 else if(et == EffectType.DXeffect16){
		 
		return BitmapEffects.opacity(BitmapEffects.colorBalance(source,0,0,-52),191);
	
	 }
	//--------------------------- DXeffect17
	 else if(et == EffectType.DXeffect17){
		 
	return BitmapEffects.opacity(
				BitmapEffects.colorBalance(
						BitmapEffects.toneCurve(source,8, 0.023f, 0)
						,27,-26,5)
					,191)	;
	 }
	//--------------------------- DXeffect18
	 else if(et == EffectType.DXeffect18){
		 
	return BitmapEffects.opacity(
				BitmapEffects.contrast(
							BitmapEffects.brightness(
									BitmapEffects.toneCurve(source,9,0.019f,0)
									,-8)
							,10)
						,191)	;
	 }
	//--------------------------- DXeffect19
	 else if(et == EffectType.DXeffect19){
		 
	return BitmapEffects.opacity(
					BitmapEffects.saturation(
							BitmapEffects.adjust(
									BitmapEffects.colorBalance(source,-68,25,-25)
									,0,0,0.7f)
									,-50)
				,191)	;
	 }
	//--------------------------- DXeffect20
	 else if(et == EffectType.DXeffect20){
		 
	return BitmapEffects.toneCurve(
				BitmapEffects.colorBalance(source,56,0,-27)
				,7, 0.011f, 0);
		
	 }
	//--------------------------- DXeffect21
	 else if(et == EffectType.DXeffect21){
		 
	return BitmapEffects.opacity(
				BitmapEffects.blur(
						BitmapEffects.toneCurve(source,14, 0.024f, 0)
						,1)
					,191)	

			;
	 }
	//--------------------------- DXeffect22
	 else if(et == EffectType.DXeffect22){
		// DXeffect22 and DXeffect23 both call dxEffect22, so the two types render the same image.
		return ImageFilters.dxEffect22(source);
	
	 }
	//--------------------------- DXeffect23
	 else if(et == EffectType.DXeffect23){
		 
	return ImageFilters.dxEffect22(source);
		
	 }
	//--------------------------- DXeffect24
	 else if(et == EffectType.DXeffect24){
		 
	// The f suffix makes 9f/100f a float division, giving 0.09 for the fade's second value.
	return BitmapEffects.colorBalance(
				BitmapEffects.fade(
							BitmapEffects.colorOverlay(source,0xFFFFC290,0,25)
							,92, 9f/100f)
						,0, 15, 0)	
				;
	 }
	//--------------------------- DXeffect25
	 else if(et == EffectType.DXeffect25){
		 
	return BitmapEffects.toneCurve(	
					BitmapEffects.fade(	
							BitmapEffects.contrast(
									BitmapEffects.brightness(source,15)
									,50)
									,92, 6.5f/100f)
					,30, 0, 0)	;
	 }
	//--------------------------- DXeffect26
	 else if(et == EffectType.DXeffect26){
		 
	return BitmapEffects.gamma(	
			BitmapEffects.blur(
					BitmapEffects.contrast(
							BitmapEffects.toneCurve(
									BitmapEffects.colorBalance(
											BitmapEffects.fade(source
													,92,6.5f/100f)
													,0,0,14
											)
											,8, 0, 0
											)
											,11)
								,1)
				,2);
	 }
	//--------------------------- DXeffect27
	 else if(et == EffectType.DXeffect27){
	 
	 // fade runs twice, with 0.0045 on the contrasted source and 0.01124 after the color balance,
	 // both with 92.
	 return  BitmapEffects.fade(	
				BitmapEffects.colorBalance(	
						BitmapEffects.fade(
								BitmapEffects.contrast(source,80)
								,92, 0.0045f)
								,-60,-32,44
						)
						,92, 0.01124f)	;				 
	 }
	//--------------------------- DXeffect28
	 else if(
			 
			(et == EffectType.DXeffect28)){
		 
	// The innermost stages, brightness 10 then contrast 12, are written inline as the first
	// argument of colorOverlay; 1/100f evaluates to 0.01 because of the float literal.
	return BitmapEffects.opacity(
				BitmapEffects.colorBalance(	
						BitmapEffects.toneCurve(	
								BitmapEffects.colorBalance(
										BitmapEffects.contrast(
												BitmapEffects.colorBalance(	
														BitmapEffects.colorOverlay(BitmapEffects.contrast(BitmapEffects.brightness(source,10),12),
																0xFFE0CB67,0xFFE0CB67,30
																),0, 0,30
														)
														, -11
												)
										,13,18,-7
								)
								,-10,1/100f, 0
						)
						,0, 20, 0
					)
				,191)
			;
	 }
	 //--------------------------- DXeffect29
	 else if(
			 
			(et == EffectType.DXeffect29)){
		 
	// Overlay 0xFFF6DDAD with 26 runs on the source first, then brightness, contrast, colorBalance
	// and toneCurve.
	return BitmapEffects.toneCurve(	
						BitmapEffects.colorBalance(	
								BitmapEffects.contrast( 
										BitmapEffects.brightness(
												BitmapEffects.colorOverlay(source, 0xFFF6DDAD, 0xFFF6DDAD, 26
														)
												,10
										)
										,-11
								)
								,-7, 9, 21
						)
						,8, 0, 0
			)
			;
	 }		 
	 //--------------------------- DXeffect30
	 else if(
			 
			(et == EffectType.DXeffect30)){
		 
	// 12/10000f is 0.0012; the f suffix matters, since plain integer division 12/10000 would give
	// 0.
	return BitmapEffects.opacity(
				BitmapEffects.colorBalance(	
						BitmapEffects.contrast(
								BitmapEffects.colorBalance(	
										BitmapEffects.fade(
												BitmapEffects.exposure(source,-30) 
												, 92, 12/10000f
											)
											, 30, 15, 21
									)
								,25
							)
								,0, 0, 8
					)
			,191)	;
	 }		 
	//--------------------------- DXeffect31
	 else if(
			 
			(et == EffectType.DXeffect31)){
		 
	return BitmapEffects.toneCurve(	
					BitmapEffects.contrast(
							BitmapEffects.brightness(
									BitmapEffects.fade(
											BitmapEffects.colorBalance(source, 20, 5, 8
												)
											, 92, 16/10000f
											)
											,5
										)
									, 10
						)
					, 2, 9f/100f, 0
				)
				;
	 }	
	 //--------------------------- DXeffect32
	 else if(
			 
			(et == EffectType.DXeffect32)){
		 
	// Like DXeffect33 below, this chain ends with opacity 102 rather than the 191 used by most DX
	// chains.
	return BitmapEffects.opacity(
				BitmapEffects.colorBalance(	
						BitmapEffects.exposure(
								BitmapEffects.colorOverlay(
										BitmapEffects.fade(
												BitmapEffects.contrast(
														BitmapEffects.brightness(source, 10)
														, 10
												 )
												, 92, 84/10000f
											) 
											, 0xFFEDDD9E, 0xFFEDDD9E, 26 
										)
								,-26
						)
						, 0, -22, 0
				)
				,102)
				;
	 }		 
	
	 //--------------------------- DXeffect33
	 else if(
			 
			(et == EffectType.DXeffect33)){
		 
	return BitmapEffects.opacity(	
				BitmapEffects.colorBalance(	
						BitmapEffects.contrast(
							BitmapEffects.brightness(
								source
									,11
							)
							, 10
						)
						, 0, 15, 6
			)
			,102)	
			;
	 }		 
	 //--------------------------- DXeffect34
	 else if(
			 
			(et == EffectType.DXeffect34)){
		 
	
	// Two colorOverlay passes are stacked here, and the outermost call passes 0 to opacity.
	return BitmapEffects.opacity(
					BitmapEffects.contrast(
							BitmapEffects.brightness(
									BitmapEffects.colorOverlay(
											BitmapEffects.colorOverlay(
													BitmapEffects.colorBalance(BitmapEffects.fade(
																BitmapEffects.exposure(source,-50)
																, 92, 6/1000f
																)
																, 20, 20, 30
															)	
															, 0xFF152B5D, 0xFF152B5D, 26
													)
													, 0xFF290A59, 0xFFFF7C00, 26 
											)
											, 24 
									)
									, 36
							)
							,0
						)
						;
	 }		 
	//--------------------------- DXeffect35
	 else if(
			 
			(et == EffectType.DXeffect35)){
		 
	// Single overlay of 0xFFFF7200 with 77, then contrast 30 and opacity 153.
	return BitmapEffects.opacity(
					BitmapEffects.contrast(
							BitmapEffects.colorOverlay(	
									source
									,0xFFFF7200,0xFFFF7200,77
							)
							, 30

						)
						, 153
			)
			;
	 }		 
	//--------------------------- DXeffect36
	 else if(
			 
			(et == EffectType.DXeffect36)){
		 
	
	return BitmapEffects.opacity(	
				BitmapEffects.contrast(
						BitmapEffects.colorOverlay(  source
								,0xFF0A00B2,0xFFFF0000,77
							)
						,25	
					)
					,153
			)
			;
	 }
	//--------------------------- DXeffect37
	 else if(
			 
			(et == EffectType.DXeffect37)){
		 
	return BitmapEffects.opacity(
				BitmapEffects.contrast(
						BitmapEffects.brightness(
								BitmapEffects.colorOverlay( 
										source
										,0xFFE10019,0xFF00601B,77
								)
								,10
						)
						,10
					)
					,153
			)
			;
	 }
	 //--------------------------- DXeffect38
	 else if(
			 
			(et == EffectType.DXeffect38)){
		 
	return BitmapEffects.opacity(
						BitmapEffects.colorOverlay(
								BitmapEffects.colorOverlay(	
										source
										,0xFF57ADA2, 	0xFF57ADA2, 38
								)
								,0xFF001D2F , 0xFF57B581 , 26 
						)
						, 153
			)
			;
	 }
	//--------------------------- DXeffect39
	 else if(
			 
			(et == EffectType.DXeffect39)){
		 
	
	// Here opacity 153 is applied before the final contrast 29, the reverse of the other chains.
	return BitmapEffects.contrast(
					BitmapEffects.opacity(
							BitmapEffects.brightness(	
									BitmapEffects.colorOverlay(	
											source	,
											0xFF940C06 , 	0xFF940C06  , 63
									)
									,21
							)
							,153
					)
					,29
		)
		;
	 }
	
	 }catch(Exception e){
		 // Any Exception from a chain is printed and becomes a null result; an OutOfMemoryError is
		 // not an Exception, so it passes to the caller, where WorkerThread catches it.
		 e.printStackTrace();
		 return null;
	 }

	 // Reached only when no branch matched.
	 return null;
	
}



/**
 * Inner class that uses the outer queue, cache and applyEffect directly, so it needs an
 * EffectLoader instance.
 */
public class WorkerThread extends Thread {

  @Override
  public void run() {
   Bitmap bmp;
   // Loops until interrupted or until an OutOfMemoryError ends it.
   while (true) {
    try {
     // Thread waits until there are any effects to apply in the queue
     synchronized (queue.tasks) {
      // A plain if rather than while is enough because the size is checked again below, so a
      // wakeup with an empty stack just loops back to waiting.
      if (queue.tasks.size() == 0) {
       // Stays here until a producer calls notify or notifyAll on queue.tasks while holding its
       // lock; pushing without notifying leaves the worker asleep.
       queue.tasks.wait();
      }
     }
     // Read outside the lock; only the pop below is guarded.
     if (queue.tasks.size() != 0) {
      EffectTask task;
      synchronized (queue.tasks) {
       // Stack.pop takes the most recently pushed task, so the newest request is rendered first.
       task = queue.tasks.pop();
      }

       // Rendering happens outside the lock so producers can push new tasks meanwhile.
       bmp = applyEffect(task.effect);


       // A later render of the same effect replaces the entry; a null result is stored too, and
       // the weak reference lets the bitmap be collected once no view holds it.
       cache.put(task.effect,new WeakReference<Bitmap>(bmp));

      // Updation of the imageView is done on the UI thread,
      // only if the view still shows the same effect
      if(((EffectType) task.target.getTag()).equals(task.effect)){
    	   ((Activity) task.target.getContext()).runOnUiThread(new ResultUpdater(bmp, task.target,task.progress));
      }


     }
     // interrupted() also clears the flag; it catches an interrupt that arrives while the worker
     // is busy rendering, whereas one arriving during wait() throws InterruptedException instead.
     if (Thread.interrupted())
      break;
    } catch (InterruptedException e) {
     break;
    } catch (OutOfMemoryError o) {
     // After an OutOfMemoryError the loop exits, so the worker handles no further tasks.
     o.printStackTrace();
     System.gc();

     break;
    }
    
   }
  }
 }

 // Stack of pending effect requests
 public class TaskQueue {
  /**
   * Used as a LIFO stack and also as the monitor for wait and notify between producers and the
   * worker.
   */
  public Stack<EffectTask> tasks;



  // Constructor of this class
  public TaskQueue() {
   this.tasks = new Stack<EffectTask>();
  }

 }

 /**
  * One render request; target must carry its EffectType as its tag, because the worker casts
  * getTag() and compares it with effect before posting the result.
  */
 public class EffectTask {
public
  EffectType effect;
public
  ImageView target;
public
  View progress;

  /**
   * effectTag is accepted but not stored in any field.
   */
  public EffectTask(EffectType effect,String effectTag, ImageView target, View progress) {
   this.effect = effect;
   this.target = target;
   this.progress = progress;
  }

 }

 /**
  * Runnable posted to the UI thread so the view and progress indicator are only touched there.
  */
 public class ResultUpdater implements Runnable {
  public Bitmap bitmap;
  public ImageView target;
  public View progress;

  public ResultUpdater(Bitmap bitmap, ImageView target, View progress) {
   this.bitmap = bitmap;
   this.target = target;
   this.progress = progress;

  }


 public void run() {
  try {
	  // progress may be null, in which case nothing is hidden.
	  if(progress!=null)
	  progress.setVisibility(View.GONE);
   // A null bitmap, from a failed or unmatched render, shows the placeholder instead.
   if (bitmap != null) {
    target.setImageBitmap(bitmap);

   } else {
	    // A placeholderId of 0 leaves the view as it was.
	    if(placeholderId!=0)
    target.setImageResource(placeholderId);
   }
  }
  // if out of memory exception occurs
  catch (OutOfMemoryError o) {
   // release the bitmap and request garbage collection
   if (bitmap != null)
    bitmap.recycle();
   // Cleared after recycling so this updater no longer refers to the released bitmap.
   bitmap = null;
   System.gc();
   o.printStackTrace();

  }catch (Exception e) {
	  e.printStackTrace();

  }
 }
}
}
