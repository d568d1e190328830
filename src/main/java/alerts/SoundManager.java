package alerts;

import app.checks.NullChecks;

import kotlinx.coroutines.CoroutineScopeKt;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.SoundPool;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CompletableJob;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;

public final class SoundManager {
    public volatile boolean released = false;
    public final Context context;

    public final ConcurrentHashMap<String, List<Integer>> streams;

    public final SoundPool soundPool;

    public final ConcurrentHashMap<String, Integer> soundIds;

    public final ConcurrentHashMap<String, Long> playingStreams;

    public final CoroutineScope scope;

    public final Mutex playbackQueue = MutexKt.Mutex(false);

    /** Sound ids the pool has finished loading, and the plays asked for before that, by sound id. */
    public final java.util.Set<Integer> loadedIds = ConcurrentHashMap.newKeySet();
    public final ConcurrentHashMap<Integer, Runnable> pendingPlays = new ConcurrentHashMap<>();

    public static final callbacks.ActionCallback lock = new callbacks.ActionCallback();

    public static volatile SoundManager instance;

    /**
     * The application context is kept so the manager doesn't hold on to an activity. With max
     * streams set to 1, a new sound cuts the current one off. The scope's coroutines run on the
     * main immediate dispatcher.
     */
    public SoundManager(Context context) {
        this.context = context.getApplicationContext();
        this.streams = new ConcurrentHashMap<>();
        AudioAttributes attrs = new AudioAttributes.Builder()
                .setUsage(13)
                .setContentType(4)
                .build();
        SoundPool pool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(attrs)
                .build();
        NullChecks.checkNotNullValue("build(...)", pool);
        this.soundPool = pool;
        // Loading is asynchronous: a play asked for while its sound was loading starts once it has loaded.
        pool.setOnLoadCompleteListener((loadedPool, soundId, status) -> {
            Runnable pending = pendingPlays.remove(soundId);
            if (status == 0) {
                loadedIds.add(soundId);
                if (pending != null) pending.run();
            }
        });
        this.soundIds = new ConcurrentHashMap<>();
        this.playingStreams = new ConcurrentHashMap<>();
        CompletableJob job = JobKt.Job((kotlinx.coroutines.Job) null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
    }

    public static final void play(SoundManager soundManager, String name, int times, boolean useCache) {
        NullChecks.checkNotNullParam("rawName", name);
        // Nothing plays after release, or when useCache is false. Playback itself runs in
        // PlaySoundTask on the scope.
        if (soundManager.released || !useCache) return;
        CoroutineLauncher.launch(soundManager.scope, null, null, new PlaySoundTask(soundManager, name, times), 3);
    }

    /**
     * Each name loads at most once. A name with no raw resource is silently skipped. The ID is
     * stored before loading finishes; an early play waits for it (pendingPlays).
     */
    public void load(String name) {
        if (released) return;
        if (soundIds.containsKey(name)) return;

        Resources res = context.getResources();
        String pkg = context.getPackageName();
        int resId = res.getIdentifier(name, "raw", pkg);
        if (resId == 0) return;

        Integer soundId = soundPool.load(context, resId, 1);
        soundIds.put(name, soundId);
    }

    public void stopAll() {
        if (released) return;
        Iterable<List<Integer>> values = streams.values();
        NullChecks.checkNotNullValue("<get-values>(...)", values);
        List<Integer> streamList = new ArrayList<>();
        // Stream IDs are flattened into one list before stopping any of them.
        for (Iterable<Integer> list : values) {
            CollectionsKt.addAll(streamList, list);
        }

        for (Number num : streamList) {
            int streamId = num.intValue();
            soundPool.stop(streamId);
        }

        // Clearing the map drops the stream IDs after they are stopped, and a play still waiting
        // for its load is dropped too. autoPause also pauses any stream not tracked there.
        streams.clear();
        pendingPlays.clear();
        soundPool.autoPause();
    }

}
