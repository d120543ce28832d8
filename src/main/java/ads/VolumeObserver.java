/*
 * On each content change, recomputes the music stream volume as a fraction of its maximum. Only a
 * changed value is stored and pushed to the tracker and to every active ad session.
 */
package ads;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

public final class VolumeObserver extends ContentObserver {
   public final Context context;
   public float volume;
   public final AudioManager audioManager;
   public final AudioVolumeTracker listener;

   /**
    * Returns current over max for the music stream; for example, 7 of 15 gives about 0.467. It
    * returns 0 when either is 0 or less, and 1 if the ratio exceeds 1.
    */
   public final float computeVolume() {
      int currentVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      int maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      float v = 1.0F;
      if (maxVolume > 0 && currentVolume > 0) {
         float ratio = (float)currentVolume / maxVolume;
         if (!(ratio > 1.0F)) {
            return ratio;
         }
      } else {
         v = 0.0F;
      }

      return v;
   }

   public final void notifyVolumeChanged() {
      AudioVolumeTracker listener = this.listener;
      float newVolume = listener.currentVolume = this.volume;
      if (listener.sessionRegistry == null) {
         // The registry is filled with the shared instance the first time it is needed.
         listener.sessionRegistry = AdSessionRegistry.INSTANCE;
      }
      for (AdSession session : listener.sessionRegistry.activeSessions()) {
         session.statePublisher.setDeviceVolume(newVolume);
      }
   }

   @Override
   public final void onChange(boolean selfChange) {
      super.onChange(selfChange);
      float newVolume = this.computeVolume();
      // volume starts at 0, so the first change to a nonzero level always notifies, while changes
      // that keep the same fraction do not.
      if (newVolume != this.volume) {
         this.volume = newVolume;
         this.notifyVolumeChanged();
      }

   }

   public VolumeObserver(Handler handler, Context context, AudioVolumeTracker listener) {
      super(handler);
      this.context = context;
      Object service = context.getSystemService(Context.AUDIO_SERVICE);
      this.audioManager = (AudioManager)service;
      this.listener = listener;
   }
}
