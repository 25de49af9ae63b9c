/*
 * Runs a frame loop on a SurfaceView for one of six game activities. The constructor used records
 * which activity in classId, keeps it together with an off-screen Bitmap, and registers the view
 * as its own surface callback. When the surface is created, a new thread runs run(), which picks a
 * loop by classId. Each loop measures elapsed seconds, has the activity's screen update and then
 * present, and stretches the frame buffer onto the locked surface canvas. The running flag is
 * shared between the UI thread and the render thread; surfaceDestroyed clears it and joins the
 * thread before it returns.
 */
package com.galvira.puzzlecollection.xor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvira.puzzlecollection.block.BlockGame;
import com.galvira.puzzlecollection.popbubble.BubbleGame;
import com.galvira.puzzlecollection.tangram.TangramGame;

public final class XorRenderView extends SurfaceView implements Runnable,
        SurfaceHolder.Callback {
    // Selects which game's screen this view drives (set by the constructor used)
    public final int classId;
    /**
     * Held as the common AppCompatActivity type; each run loop casts it back to the concrete game
     * class for its classId, so classId and the constructor argument always agree.
     */
    public final AppCompatActivity game;
    /**
     * Copied to the surface every frame, stretched to the canvas clip bounds, so its pixel size
     * need not match the surface size.
     */
    public final Bitmap frameBuffer;
    /**
     * Null until the surface is first created; each surfaceCreated replaces it with a fresh
     * thread, and surfaceDestroyed joins whichever thread is current.
     */
    public Thread renderThread = null;
    public final SurfaceHolder holder;
    /**
     * Volatile so the render thread sees the UI thread's write in surfaceDestroyed and leaves its
     * while loop; it is set true before the thread starts.
     */
    public volatile boolean running = false;

    /**
     * Each constructor differs only in the activity type it accepts and the classId it stores, 0
     * here; the activity is also the SurfaceView's Context. Adding the callback is what makes
     * surface creation and destruction start and stop the render thread.
     */
    public XorRenderView(XorGame game, Bitmap frameBuffer) {
        super(game);
        classId = 0;
        this.game = game;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
        holder.addCallback(this);
    }

    public XorRenderView(BlockGame game, Bitmap frameBuffer) {
        super(game);
        classId = 1;
        this.game = game;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
        holder.addCallback(this);
    }

    public XorRenderView(BubbleGame game, Bitmap frameBuffer) {
        super(game);
        classId = 2;
        this.game = game;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
        holder.addCallback(this);
    }

    public XorRenderView(TangramGame game, Bitmap frameBuffer) {
        super(game);
        classId = 3;
        this.game = game;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
        holder.addCallback(this);
    }

    /**
     * The tangramB and tangramB1 packages each have their own TangramGame class, so the fully
     * qualified parameter types select classId 4 here and 5 below.
     */
    public XorRenderView(com.galvira.puzzlecollection.tangramB.TangramGame game, Bitmap frameBuffer) {
        super(game);
        classId = 4;
        this.game = game;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
        holder.addCallback(this);
    }

    public XorRenderView(com.galvira.puzzlecollection.tangramB1.TangramGame game, Bitmap frameBuffer) {
        super(game);
        classId = 5;
        this.game = game;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
        holder.addCallback(this);
    }

    /**
     * Body of the render thread. classId is final, so the branch is fixed for the life of the
     * view; any value outside 0 to 4 reaches the default branch, the tangramB1 loop.
     */
    @Override
    public void run() {
        switch (classId) {
            case 0: {
                runXor();
                return;
            }
            case 1: {
                runBlock();
                return;
            }
            case 2: {
                runBubble();
                return;
            }
            case 3: {
                runTangram();
                return;
            }
            case 4: {
                runTangramB();
                return;
            }
            default: {
                runTangramB1();
                return;
            }
        }
    }

    /**
     * Frame loop for classId 0; the five loops below repeat it with only the cast changed.
     */
    private void runXor() {
        // Reused every frame to receive the canvas clip bounds instead of allocating a new Rect
        // per frame.
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            // While the surface is not valid the loop retries at once; startTime is not reset
            // here, so the next drawn frame's delta includes the time spent waiting.
            if (!holder.getSurface().isValid())
                continue;

            // Nanoseconds become float seconds, e.g. a 16,666,667 ns gap gives about 0.0167 s.
            // startTime is read again afterwards, so the short span between the two nanoTime calls
            // is counted in no frame. update then present both receive this same delta.
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();

            ((XorGame) game).screen.update(deltaTime);
            ((XorGame) game).screen.present(deltaTime);

            // Declared before the try so finally posts only a canvas that was really locked; if
            // lockCanvas returns null, getClipBounds throws, the exception is printed, and nothing
            // is posted for that frame.
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas(null);
                // The copy runs while holding the holder's monitor, so any code synchronizing on
                // the same holder waits until the bitmap is drawn.
                synchronized (holder) {
                    canvas.getClipBounds(dstRect);
                    // A null source rect takes the whole bitmap and the destination is the clip
                    // bounds, so the frame fills the canvas; e.g. a 480×800 buffer on a 1080×1920
                    // surface is stretched 2.25 times across and 2.4 times down.
                    canvas.drawBitmap(frameBuffer, null, dstRect, null);
                }
            } catch (Exception e) {
                // A failed frame is logged and dropped; the loop keeps running.
                e.printStackTrace();
            } finally {
                // Posting in finally returns a locked canvas even when drawing threw, so the next
                // lockCanvas starts from an unlocked surface.
                if (canvas != null)
                    holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Same frame loop as runXor, casting game to BlockGame for classId 1.
     */
    private void runBlock() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            if (!holder.getSurface().isValid())
                continue;

            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();

            ((BlockGame) game).screen.update(deltaTime);
            ((BlockGame) game).screen.present(deltaTime);

            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas(null);
                synchronized (holder) {
                    canvas.getClipBounds(dstRect);
                    canvas.drawBitmap(frameBuffer, null, dstRect, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (canvas != null)
                    holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Same frame loop as runXor, casting game to BubbleGame for classId 2.
     */
    private void runBubble() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            if (!holder.getSurface().isValid())
                continue;

            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();

            ((BubbleGame) game).screen.update(deltaTime);
            ((BubbleGame) game).screen.present(deltaTime);

            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas(null);
                synchronized (holder) {
                    canvas.getClipBounds(dstRect);
                    canvas.drawBitmap(frameBuffer, null, dstRect, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (canvas != null)
                    holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Same frame loop as runXor, casting game to the tangram package's TangramGame for classId 3.
     */
    private void runTangram() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            if (!holder.getSurface().isValid())
                continue;

            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();

            ((TangramGame) game).screen.update(deltaTime);
            ((TangramGame) game).screen.present(deltaTime);

            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas(null);
                synchronized (holder) {
                    canvas.getClipBounds(dstRect);
                    canvas.drawBitmap(frameBuffer, null, dstRect, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (canvas != null)
                    holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Same frame loop as runXor, casting game to the tangramB package's TangramGame for classId 4.
     */
    private void runTangramB() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            if (!holder.getSurface().isValid())
                continue;

            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();

            ((com.galvira.puzzlecollection.tangramB.TangramGame) game).screen.update(deltaTime);
            ((com.galvira.puzzlecollection.tangramB.TangramGame) game).screen.present(deltaTime);

            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas(null);
                synchronized (holder) {
                    canvas.getClipBounds(dstRect);
                    canvas.drawBitmap(frameBuffer, null, dstRect, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (canvas != null)
                    holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Same frame loop as runXor, casting game to the tangramB1 package's TangramGame for classId 5
     * or any other value.
     */
    private void runTangramB1() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            if (!holder.getSurface().isValid())
                continue;

            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();

            ((com.galvira.puzzlecollection.tangramB1.TangramGame) game).screen.update(deltaTime);
            ((com.galvira.puzzlecollection.tangramB1.TangramGame) game).screen.present(deltaTime);

            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas(null);
                synchronized (holder) {
                    canvas.getClipBounds(dstRect);
                    canvas.drawBitmap(frameBuffer, null, dstRect, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (canvas != null)
                    holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Size or format changes need no handling, since every frame reads the canvas clip bounds
     * afresh.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    /**
     * Every branch does the same thing: a new render thread is started each time the surface is
     * created, so a surface that is destroyed and created again gets a fresh thread. running is
     * set before start() so the new thread does not exit at once.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        switch (classId) {
            case 0: {
                running = true;
                renderThread = new Thread(this);
                renderThread.start();
                return;
            }
            case 1: {
                running = true;
                renderThread = new Thread(this);
                renderThread.start();
                return;
            }
            case 2: {
                running = true;
                renderThread = new Thread(this);
                renderThread.start();
                return;
            }
            case 3: {
                running = true;
                renderThread = new Thread(this);
                renderThread.start();
                return;
            }
            case 4: {
                running = true;
                renderThread = new Thread(this);
                renderThread.start();
                return;
            }
            default: {
                running = true;
                renderThread = new Thread(this);
                renderThread.start();
                return;
            }
        }
    }

    /**
     * Blocks the calling thread until the render thread finishes its current frame and exits, so
     * no loop is still drawing once this callback returns.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        switch (classId) {
            case 0: {
                running = false;
                // join is retried after each interruption, so the method returns only once the
                // thread has ended; the interruption itself is discarded.
                while (true) {
                    try {
                        renderThread.join();
                        return;
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            case 1: {
                running = false;
                while (true) {
                    try {
                        renderThread.join();
                        return;
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            case 2: {
                running = false;
                while (true) {
                    try {
                        renderThread.join();
                        return;
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            case 3: {
                running = false;
                while (true) {
                    try {
                        renderThread.join();
                        return;
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            case 4: {
                running = false;
                while (true) {
                    try {
                        renderThread.join();
                        return;
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            default: {
                running = false;
                while (true) {
                    try {
                        renderThread.join();
                        return;
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }
    }
}
