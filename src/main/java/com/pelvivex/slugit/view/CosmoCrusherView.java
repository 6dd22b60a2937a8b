/*
 * Runs a falling-block brick-breaker game inside one custom view. State lives in the shared block,
 * ball, power-up and paddle fields. onDraw both advances and paints that state, then calls
 * invalidate() so the next frame follows; the two paths that skip invalidate() both fire
 * onGameOver. onTouchEvent aims and launches the first ball while launchingBall is true and
 * afterwards drags the paddle. Saved-state handling carries the game across recreation, and the
 * restored flag keeps setupGame from overwriting it.
 */
package com.pelvivex.slugit.view;

import lambdas.ViewRunnable;

import tasks.IndexedRunnable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

import app.screens.CallbackHandler;

import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;

import game.Ball;
import game.Block;
import game.Paddle;
import game.PowerUp;
import game.PowerUpType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CosmoCrusherView extends View {
    public static final int INITIAL_STATE = 0;
    public final Paint paint = new Paint();
    public List<Block> blocks;
    public List<Ball> balls;
    /**
     * onDraw clears this at the start of every frame and appends whatever it holds to balls after
     * the ball loop has finished iterating.
     */
    public final ArrayList<Ball> pendingBalls = new ArrayList<>();
    public Paddle paddle;
    public List<PowerUp> powerUps;
    /**
     * Set by onRestoreInstanceState; while true, setupGame leaves the restored score, lists and
     * paddle untouched.
     */
    public boolean restored;
    public int score = 0;
    /**
     * Pixels each block descends per frame before difficultyMultiplier is applied. setupGame
     * resets it to height × 1e-5 and each destroyed block adds height × 5e-5. At a height of 2000
     * that is 0.02 to start and 0.1 more per block, so a single break outweighs the starting
     * speed.
     */
    public float blockSpeed = 0.2f;
    public float difficultyMultiplier = 1.0f;
    /**
     * True while the ball waits to be aimed: blocks and power-ups stay still, paddle drags are
     * ignored, and a touch release sets the launch velocity.
     */
    public boolean launchingBall = true;

    /**
     * Invoked with the running score each time a block is destroyed.
     */
    public Function1 onScoreUpdate;

    /**
     * Invoked with the final score when a block reaches the paddle or the last ball is lost.
     */
    public Function1 onGameOver;

    public final List<Block> getBlocks() {
        return this.blocks;
    }

    public final void setBlocks(List<Block> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.blocks = list;
    }

    public final List<Ball> getBalls() {
        return this.balls;
    }

    public final void setBalls(List<Ball> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.balls = list;
    }

    public final Paddle getPaddle() {
        return this.paddle;
    }

    public final void setPaddle(Paddle paddle2) {
        this.paddle = paddle2;
    }

    public final List<PowerUp> getPowerUps() {
        return this.powerUps;
    }

    public final void setPowerUps(List<PowerUp> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.powerUps = list;
    }

    public final int getScore() {
        return this.score;
    }

    public final void setScore(int i) {
        this.score = i;
    }

    public final float getBlockSpeed() {
        return this.blockSpeed;
    }

    public final void setBlockSpeed(float f) {
        this.blockSpeed = f;
    }

    public final float getDifficultyMultiplier() {
        return this.difficultyMultiplier;
    }

    public final void setDifficultyMultiplier(float f) {
        this.difficultyMultiplier = f;
    }

    public final boolean getLaunchingBall() {
        return this.launchingBall;
    }

    public final void setLaunchingBall(boolean z) {
        this.launchingBall = z;
    }

    public final Function1 getOnScoreUpdate() {
        return this.onScoreUpdate;
    }

    public final void setOnScoreUpdate(Function1 oneArgFunction) {
        Intrinsics.checkNotNullParameter(oneArgFunction, "<set-?>");
        this.onScoreUpdate = oneArgFunction;
    }

    public final Function1 getOnGameOver() {
        return this.onGameOver;
    }

    public final void setOnGameOver(Function1 oneArgFunction) {
        Intrinsics.checkNotNullParameter(oneArgFunction, "<set-?>");
        this.onGameOver = oneArgFunction;
    }

    /**
     * Lists start empty and both callbacks get default handlers, so onDraw and the setters can run
     * before any game has been set up.
     */
    public CosmoCrusherView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.onScoreUpdate = new CallbackHandler(1);
        this.onGameOver = new CallbackHandler(1);
        this.blocks = new ArrayList();
        this.balls = new ArrayList();
        this.powerUps = new ArrayList();
        this.paint.setAntiAlias(true);
        // View.post queues the runnable on the UI thread's message queue rather than running it
        // inside the constructor.
        post(new ViewRunnable(this, 4));
    }

    /* Sets up a new game once the view has been laid out. */
    public static void setupGame(CosmoCrusherView view) {
        setupGame$lambda$2(view);
    }

    private static final void setupGame$lambda$2(CosmoCrusherView cosmoCrusherView) {
        Intrinsics.checkNotNullParameter(cosmoCrusherView, "this$0");
        // A restored game keeps its state; only a fresh view builds the board.
        if (!cosmoCrusherView.restored) {
            cosmoCrusherView.score = 0;
            cosmoCrusherView.blocks.clear();
            cosmoCrusherView.balls.clear();
            // Blocks are squares one eighth of the view wide, laid in 4 rows of 8 from the top. At
            // width 1080 each is 135 px and the rows sit at y = 0, 135, 270 and 405.
            float width = ((float) cosmoCrusherView.getWidth()) / 8.0f;
            // Starting descent speed scales with screen height: 2000 px gives 0.02 px per frame.
            cosmoCrusherView.blockSpeed = ((float) cosmoCrusherView.getHeight()) * 1.0E-5f;
            for (int row = 0; row < 4; row++) {
                for (int col = 0; col < 8; col++) {
                    // Bounded to 1..40 (one to four hits): an unbounded nextInt gave negative
                    // counts and blocks that never broke.
                    int hits = Random.Default.nextInt(1, 41);
                    // drawable resource chosen by the block's remaining hit count
                    cosmoCrusherView.blocks.add(new Block(cosmoCrusherView.getContext(), ((float) col) * width, ((float) row) * width, width, width, hits, hits > 30 ? 2131165329 : hits > 20 ? 2131165328 : hits > 10 ? 2131165327 : 2131165326));
                }
            }
            // The single starting ball has a radius of 4% of the width, is centred horizontally
            // 300 px above the bottom, and has zero velocity until onTouchEvent launches it.
            float width2 = ((float) cosmoCrusherView.getWidth()) * 0.04f;
            float width3 = ((float) cosmoCrusherView.getWidth()) / 2.0f;
            float height = ((float) cosmoCrusherView.getHeight()) - 300.0f;
            cosmoCrusherView.balls.add(new Ball(cosmoCrusherView.getContext(), width3, height, 0.0f, 0.0f, width2, 2131165310));
            // The paddle is 35% of the width, centred, and 30 px tall, with its top 150 px above
            // the bottom; the view width is passed as its movement limit.
            float width4 = ((float) cosmoCrusherView.getWidth()) * 0.35f;
            float width5 = (((float) cosmoCrusherView.getWidth()) - width4) / 2.0f;
            float height2 = ((float) cosmoCrusherView.getHeight()) - 150.0f;
            cosmoCrusherView.paddle = new Paddle(width5, height2, width4, 30.0f, cosmoCrusherView.getWidth());
            // New games begin in aiming mode, and invalidate() starts the onDraw loop.
            cosmoCrusherView.launchingBall = true;
            cosmoCrusherView.invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        ArrayList<Ball> newBalls = this.pendingBalls;
        newBalls.clear();
        if (!this.launchingBall) {
            for (Block block : this.blocks) {
                block.y = (this.blockSpeed * this.difficultyMultiplier) + block.y;
                block.updateBounds();
                Paddle paddle2 = this.paddle;
                // checkNotNull throws if paddle is still null, so blocks must not move before
                // setupGame or a restore has supplied a paddle.
                Intrinsics.checkNotNull(paddle2);
                // As soon as any block's bottom reaches the paddle's top edge, the game ends. The
                // frame returns before drawing anything and without calling invalidate(), which
                // halts the loop.
                if (block.y + block.height >= paddle2.y) {
                    this.onGameOver.invoke(this.score);
                    return;
                }
            }
        }
        // a new row is added when no blocks remain or every block has dropped by its own height
        boolean addRow = true;
        if (!this.blocks.isEmpty()) {
            Iterable<Block> iterable = this.blocks;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator<Block> blockIterator = iterable.iterator();
                while (true) {
                    if (!blockIterator.hasNext()) {
                        break;
                    }
                    Block block = blockIterator.next();
                    // The test is strict, so a starting top row at y = 0 with 135 px blocks holds
                    // back new rows until it has passed y = 135. The new row then sits at y = 0
                    // and holds back the next row the same way.
                    if (!(block.y > block.height)) {
                        addRow = false;
                        break;
                    }
                }
            }
        }
        if (addRow) {
            float width = ((float) getWidth()) / 8.0f;
            for (int col = 0; col < 8; col++) {
                // Bounded as in setupGame: one to four hits.
                int hits = Random.Default.nextInt(1, 41);
                // The new row spans the top edge with fresh hit counts of 1 to 40, like the setup
                // grid.
                this.blocks.add(new Block(getContext(), ((float) col) * width, 0.0f, width, width, hits, hits > 30 ? 2131165329 : hits > 20 ? 2131165328 : hits > 10 ? 2131165327 : 2131165326));
            }
        }
        for (Block block : this.blocks) {
            Drawable blockIcon = block.icon;
            if (blockIcon != null) {
                blockIcon.draw(canvas);
            }
        }
        // Power-ups fall 5 px per frame and are moved, drawn and collected only after launch.
        if (!this.launchingBall) {
            Iterator<PowerUp> powerUpIterator = this.powerUps.iterator();
            while (powerUpIterator.hasNext()) {
                PowerUp powerUp = powerUpIterator.next();
                powerUp.y = powerUp.y + 5.0f;
                Drawable icon = powerUp.icon;
                if (icon != null) {
                    icon.setBounds((int) powerUp.x, (int) powerUp.y, (int) (powerUp.x + powerUp.width), (int) (powerUp.y + powerUp.height));
                }
                if (icon != null) {
                    icon.draw(canvas);
                }
                Paddle paddle3 = this.paddle;
                if (paddle3 != null) {
                    // A power-up is caught when the paddle rectangle overlaps its rectangle. The
                    // type's ordinal selects the effect, and any other ordinal throws.
                    if (new RectF(paddle3.x, paddle3.y, paddle3.x + paddle3.width, paddle3.y + paddle3.height).intersects(powerUp.x, powerUp.y, powerUp.x + powerUp.width, powerUp.y + powerUp.height)) {
                        int ordinal = powerUp.type.ordinal();
                        if (ordinal == 0) {
                            Paddle paddle4 = this.paddle;
                            if (paddle4 != null) {
                                // Widening adds 8.75% of the view width (35% × 25%), capped at
                                // 75%. At width 1080 a 378 px paddle becomes 472.5 px, and stacked
                                // pickups stop at 810 px. A runnable holding the paddle and this
                                // view is posted to run 5000 ms later.
                                paddle4.width = Math.min(paddle4.width + (((float) getWidth()) * 0.35f * 0.25f), ((float) getWidth()) * 0.75f);
                                postDelayed(new IndexedRunnable(paddle4, 2, this), 5000);
                            }
                        } else if (ordinal == 1) {
                            Paddle paddle5 = this.paddle;
                            if (paddle5 != null) {
                                // Three extra balls spawn at the paddle's centre, one ball radius
                                // above its top, each with its own random upward direction.
                                float width2 = ((float) getWidth()) * 0.04f;
                                float x = paddle5.x + (paddle5.width / 2.0f);
                                float y = paddle5.y - width2;
                                int i4 = 0;
                                while (i4 < 3) {
                                    Random random = Random.Default;
                                    random.getClass();
                                    // random launch angle between 45 and 135 degrees
                                    double angle;
                                    // 90.0 is finite, so this test fails and the else branch
                                    // yields angle = 45 + 90 × u for u in [0, 1). A draw of u =
                                    // 0.5 gives 90 degrees, straight up.
                                    if (Double.isInfinite(90.0d) && !Double.isInfinite(45.0d) && !Double.isNaN(45.0d)
                                            && !Double.isInfinite(135.0d) && !Double.isNaN(135.0d)) {
                                        double next = random.nextDouble();
                                        double divisor = 2;
                                        double halfStep = (135.0d / divisor - 45.0d / divisor) * next;
                                        angle = 45.0d + halfStep + halfStep;
                                    } else {
                                        angle = random.nextDouble() * 90.0d + 45.0d;
                                    }
                                    // Keeps the angle strictly below 135 degrees.
                                    if (angle >= 135.0d) {
                                        angle = Math.nextAfter(135.0d, Double.NEGATIVE_INFINITY);
                                    }
                                    double radians = Math.toRadians(angle);
                                    // Speed is 1% of the height per frame, for example 20 px at a
                                    // height of 2000. The y component is negated because screen y
                                    // grows downward, so at 90 degrees the velocity is about (0,
                                    // -20).
                                    double speed = (double) (((float) getHeight()) * 0.01f);
                                    this.balls.add(new Ball(getContext(), x, y, (float) (Math.cos(radians) * speed), -((float) (Math.sin(radians) * speed)), width2, 2131165310));
                                    i4++;
                                }
                            }
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                        powerUp.collected = true;
                    }
                }
                // A power-up is removed once it is past the bottom edge or has been collected;
                // removing through the iterator keeps the loop valid.
                if (powerUp.y > ((float) getHeight()) || powerUp.collected) {
                    powerUpIterator.remove();
                }
            }
        }
        Iterator<Ball> ballIterator = this.balls.iterator();
        while (ballIterator.hasNext()) {
            Ball ball = ballIterator.next();
            // Balls move by their velocity before any test, so collisions are checked at the new
            // position.
            ball.x = ball.x + ball.velocityX;
            ball.y = ball.y + ball.velocityY;
            float radius = ball.radius;
            // A ball is dropped once its top edge is below the view; there is no bounce off the
            // bottom.
            if (ball.y - radius > ((float) getHeight())) {
                ballIterator.remove();
            } else {
                Drawable icon3 = ball.icon;
                if (icon3 != null) {
                    icon3.setBounds((int) (ball.x - radius), (int) (ball.y - radius), (int) (ball.x + radius), (int) (ball.y + radius));
                }
                if (icon3 != null) {
                    icon3.draw(canvas);
                }
                if (ball.x - radius <= 0.0f || ball.x + radius >= ((float) getWidth())) {
                    ball.velocityX = -ball.velocityX;
                }
                if (ball.y - radius <= 0.0f) {
                    ball.velocityY = -ball.velocityY;
                }
                Iterator<Block> blockIterator = this.blocks.iterator();
                float x2 = ball.x - radius;
                float y2 = ball.y - radius;
                float x3 = ball.x + radius;
                float y3 = ball.y + radius;
                // Axis-aligned box around the ball, used for the block tests. RectF.intersect
                // rewrites only the per-block rectangle it is called on, so this box stays intact
                // across blocks.
                RectF rectF = new RectF(x2, y2, x3, y3);
                while (true) {
                    if (!blockIterator.hasNext()) {
                        break;
                    }
                    Block block = blockIterator.next();
                    RectF rectF2 = new RectF(block.x, block.y, block.x + block.width, block.y + block.height);
                    if (rectF2.intersect(rectF)) {
                        float halfWidth = block.width / 2.0f;
                        float halfHeight = block.height / 2.0f;
                        float dx = (block.x + halfWidth) - ball.x;
                        float dy = ball.y - (block.y + halfHeight);
                        // The axis to reflect is picked from the offset between the block's centre
                        // and the ball's centre. A larger horizontal offset counts as a side hit
                        // and flips x; otherwise y flips. For example, a ball 60 px left of a
                        // block's centre and 20 px above it bounces sideways.
                        if (Math.abs(dx) > Math.abs(dy)) {
                            ball.velocityX = -ball.velocityX;
                        } else {
                            ball.velocityY = -ball.velocityY;
                        }
                        // Each hit removes 10 and clamps at 0, so a block with 25 goes to 15, then
                        // 5, then 0 and breaks on the third hit. The icon is then re-chosen with
                        // the same thresholds as at setup.
                        block.hitCount = block.hitCount - 10;
                        if (block.hitCount <= 0) {
                            block.hitCount = 0;
                        }
                        int hits = block.hitCount;
                        int drawableId = hits > 30 ? 2131165329 : hits > 20 ? 2131165328 : hits > 10 ? 2131165327 : 2131165326;
                        Context blockContext = block.context;
                        if (blockContext != null) {
                            block.icon = ContextCompat.getDrawable(blockContext, drawableId);
                            block.updateBounds();
                        }
                        if (block.hitCount <= 0) {
                            // Breaking a block scores 100, reports the new total, speeds up every
                            // block and removes it through the iterator.
                            this.score += 100;
                            this.onScoreUpdate.invoke(this.score);
                            this.blockSpeed += ((float) getHeight()) * 5.0E-5f;
                            blockIterator.remove();
                            Random random = Random.Default;
                            // 30% of breaks drop a power-up of random type, half the block's size,
                            // at the block's old top-left corner.
                            if (random.nextFloat() < 0.3f) {
                                PowerUpType type = random.nextBoolean() ? PowerUpType.WIDER_PADDLE : PowerUpType.EXTRA_BALLS;
                                int ordinal = type.ordinal();
                                int iconId;
                                if (ordinal == 0) {
                                    iconId = 2131165476;
                                } else if (ordinal == 1) {
                                    iconId = 2131165475;
                                } else {
                                    throw new NoWhenBranchMatchedException();
                                }
                                this.powerUps.add(new PowerUp(getContext(), block.x, block.y, halfWidth, halfHeight, type, iconId, false));
                            }
                        }
                        // Only the first overlapping block is handled for each ball in each frame.
                        break;
                    }
                }
                Paddle paddle6 = this.paddle;
                if (paddle6 != null) {
                    if (new RectF(paddle6.x, paddle6.y, paddle6.x + paddle6.width, paddle6.y + paddle6.height).intersects(ball.x - radius, ball.y - radius, ball.x + radius, ball.y + radius)) {
                        // Forcing velocityY negative rather than flipping it keeps a ball that
                        // overlaps the paddle for several frames moving upward instead of toggling
                        // direction.
                        ball.velocityY = -Math.abs(ball.velocityY);
                    }
                }
            }
        }
        this.balls.addAll(newBalls);
        Paddle paddle7 = this.paddle;
        if (paddle7 != null) {
            Paint paddlePaint = this.paint;
            Intrinsics.checkNotNullParameter(paddlePaint, "paint");
            // The paddle is drawn after blocks, power-ups and balls, so it appears on top of them.
            paddlePaint.setColor(-6302008);
            canvas.drawRoundRect(paddle7.x, paddle7.y, paddle7.x + paddle7.width, paddle7.y + paddle7.height, 40.0f, 40.0f, paddlePaint);
        }
        // The loop continues while any ball remains or a launch is pending. Losing the last ball
        // fires onGameOver and stops redrawing.
        if (!this.balls.isEmpty() || this.launchingBall) {
            invalidate();
        } else {
            this.onGameOver.invoke(this.score);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        int action = motionEvent.getAction();
        if (action != 1) {
            if (action == 2) {
                if (this.launchingBall) {
                    return false;
                }
                Paddle paddle2 = this.paddle;
                if (paddle2 != null) {
                    // The paddle's centre follows the finger, clamped to [0, screenWidth - width],
                    // and a paddle wider than its screen width throws. At screenWidth 1080 and
                    // width 378, a touch at x = 100 gives -89, which clamps to 0.
                    float x = motionEvent.getX() - (paddle2.width / ((float) 2));
                    float maxX = paddle2.screenWidth - paddle2.width;
                    if (0.0f > maxX) {
                        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maxX
                                + " is less than minimum 0.0.");
                    }
                    paddle2.x = x < 0.0f ? 0.0f : x > maxX ? maxX : x;
                }
                invalidate();
            }
        } else if (this.launchingBall) {
            float x2 = motionEvent.getX();
            float y = motionEvent.getY();
            if (!this.balls.isEmpty()) {
                Ball ball = this.balls.get(0);
                float dx = x2 - ball.x;
                // The launch direction points from the first ball to the touch, and only a
                // negative angle (a touch above the ball) launches. A touch straight above gives
                // -π/2 and velocity (0, -speed); touches level with or below the ball are ignored.
                float angle = (float) Math.atan2((double) (y - ball.y), (double) dx);
                if (!(angle >= 0.0f)) {
                    float speed = ((float) getHeight()) * 0.01f;
                    ball.velocityX = ((float) Math.cos((double) angle)) * speed;
                    ball.velocityY = speed * ((float) Math.sin((double) angle));
                    this.launchingBall = false;
                    invalidate();
                }
            }
        }
        return true;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putInt("score", this.score);
        bundle.putFloat("blockSpeed", this.blockSpeed);
        bundle.putParcelableArrayList("blocks", new ArrayList(this.blocks));
        bundle.putParcelableArrayList("balls", new ArrayList(this.balls));
        bundle.putParcelableArrayList("powerUps", new ArrayList(this.powerUps));
        bundle.putParcelable("paddle", this.paddle);
        bundle.putBoolean("launchingBall", this.launchingBall);
        return bundle;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        Intrinsics.checkNotNullParameter(parcelable, "state");
        if (parcelable instanceof Bundle) {
            this.restored = true;
            Bundle bundle = (Bundle) parcelable;
            super.onRestoreInstanceState(bundle.getParcelable("superState"));
            this.score = bundle.getInt("score", 0);
            this.blockSpeed = bundle.getFloat("blockSpeed", 0.2f);
            ArrayList parcelableArrayList = bundle.getParcelableArrayList("blocks");
            if (parcelableArrayList == null) {
                parcelableArrayList = new ArrayList();
            }
            this.blocks = parcelableArrayList;
            ArrayList parcelableArrayList2 = bundle.getParcelableArrayList("balls");
            if (parcelableArrayList2 == null) {
                parcelableArrayList2 = new ArrayList();
            }
            this.balls = parcelableArrayList2;
            ArrayList parcelableArrayList3 = bundle.getParcelableArrayList("powerUps");
            if (parcelableArrayList3 == null) {
                parcelableArrayList3 = new ArrayList();
            }
            this.powerUps = parcelableArrayList3;
            this.paddle = (Paddle) bundle.getParcelable("paddle");
            this.launchingBall = bundle.getBoolean("launchingBall", true);
            // Contexts and icons are not parcelled: rebuild them for this view.
            for (Block block : this.blocks) {
                block.attach(getContext());
            }
            for (Ball ball : this.balls) {
                ball.attach(getContext());
            }
            for (PowerUp powerUp : this.powerUps) {
                powerUp.attach(getContext());
            }
            return;
        }
        super.onRestoreInstanceState(parcelable);
    }
}
