/*
 * Runs the board logic of a tile-matching game on the shared grids in GameConfig. map holds each
 * cell's value: 0 is empty, -1 is a stone and a positive number is a tile kind. array is the
 * row-by-row flat copy of map, and spriteMap ties a cell key to the index of that tile's views in
 * minSprite and bigSprite. checkout decides whether two equal tiles can be joined by a path with
 * at most two turns through empty cells, and it can draw that path with line sprites. randomPic
 * deals a new board, checkLink and baoza search array for a joinable pair, and mirror, reset and
 * gameWay move tiles while keeping map, array, spriteMap and the views' positions in step.
 */
package com.pridevia.christlink.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;

import com.pridevia.christlink.activity.PlayGameActivity;
import com.pridevia.christlink.view.Sprite;
import com.pridevia.christlink.view.SpriteView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 *
 * 描述：游戏核心算法
 *
 */
public class GameMathematics {

	private Handler handler = new Handler();
	private Context context;
	/**
	 * Container that the path-line sprites from the draw methods are added to.
	 */
	private AbsoluteLayout layout;
	/**
	 * The same object as context, cast once so the board code can set the activity's pokerNumber
	 * and oldPoint and call xiaoqu. Constructing with any other Context type throws
	 * ClassCastException.
	 */
	private PlayGameActivity playGame;

	/**
	 * Base animation length in milliseconds. Tile slides in gameWay run for 200 ms, while mirror
	 * and reset use MOVETIME * 5 / 2 = 500 ms.
	 */
	private final int MOVETIME = 200;

	public GameMathematics(Context context, AbsoluteLayout layout) {
		this.context = context;
		this.layout = layout;
		playGame = (PlayGameActivity) context;
	}

	/***************************************
	 * 描述：函数checkout(Point a, Point b)是连连看最核心部分。
	 *
	 * a，b为二维数组下标。 第一步，首先判断两个点的图是否相同，如果相同，继续。
	 * 第二步，使用noCorner()判断两个点是否在同一条直线上直接相连。
	 * 第三步，使用oneCorner()判断两个点是否能通过一个拐点来连接。
	 * 第四步，使用twoCorner()判断两个点是否能使用两个拐点来连接。
	 * 以上都无法实现，则两点不能相连。
	 *
	 * @param pass 为true时画出连线
	 * @return 系数：0.不能相连 1.0个拐点 2.1个拐点 3.2个拐点
	 */
	public int checkout(Point a, Point b, boolean pass) {
		// Tiles of different kinds can never be joined, so the path tests run only when both cells
		// hold the same value. The tests go from fewest turns to most and stop at the first
		// success, so with pass true only the simplest path found is drawn. For example, two equal
		// tiles side by side in a row pass noCorner and return 1 without oneCorner being tried.
		if (GameConfig.map[a.x][a.y] == GameConfig.map[b.x][b.y]) {
			if (noCorner(a, b, pass)) {
				return 1;
			} else if (oneCorner(a, b, pass)) {
				return 2;
			} else if (twoCorner(a, b, pass)) {
				return 3;
			}
		}
		// Reached when the values differ or when no path with at most two turns exists.
		return 0;
	}

	/***************************************
	 * 描述：noCorner()判断两个点是否在同一条直线上，且中间没有其它元素。
	 */
	public boolean noCorner(Point a, Point b, boolean pass) {
		// Only points that share a row index (x) or a column index (y) can be joined straight; any
		// other pair leaves flag false. The match helpers check only the cells strictly between
		// the points, so the endpoints' own tiles never block.
		boolean flag = false;
		if (a.x == b.x) { // a,b两点x轴的值相等
			flag = verticalMatch(a, b);
		} else if (a.y == b.y) { // a,b两点y轴的值相等
			flag = horizonMatch(a, b);
		}
		if (flag && pass) {
			// Drawing happens only after the path is known, so a failed check leaves the layout
			// unchanged.
			drawLineOne(a, b);
		}
		return flag;
	}

	/***************************************
	 * 描述：判断a,b是否可以先把其中一个点，比如a点，将坐标轴x轴不变，y轴变为b的y轴，构成一个新的点c，使a点能连接c点， 然后把点c替换为新的b点，使b点能连接新的b点。<br>
	 * ps.新的连接中有一个拐点。
	 */
	public boolean oneCorner(Point a, Point b, boolean pass) {
		// These are the two possible corners of the rectangle spanned by a and b. c keeps a's row
		// and takes b's column, and d keeps b's row and takes a's column. For a = (1, 2) and b =
		// (3, 5), c = (1, 5) and d = (3, 2).
		Point c = new Point(a.x, b.y);
		Point d = new Point(b.x, a.y);

		// The corner cell itself must be empty, because the match helpers skip their endpoints.
		// Then a to c runs along a's row (same x, verticalMatch) and c to b along b's column (same
		// y, horizonMatch).
		if (GameConfig.map[c.x][c.y] == 0 && verticalMatch(a, c) && horizonMatch(c, b)) {

			if (pass) {
				// c is passed as the middle point, so drawLineTwo places the elbow sprite on the
				// corner cell.
				drawLineTwo(a, c, b);
			}
			return true;
		} else if (GameConfig.map[d.x][d.y] == 0 && horizonMatch(a, d) && verticalMatch(d, b)) {

			// The second corner is tried only when c fails. The same rules apply with the legs in
			// the other order, going from a along the column first.
			if (pass) {
				drawLineTwo(a, d, b);
			}

			return true;
		}
		return false;
	}

	/***************************************
	 * 描述：想办法得到两个拐点，使a,b连接起来
	 */
	public boolean twoCorner(Point a, Point b, boolean pass) {
		boolean flag = false;
		// scan already guarantees that each segment's two end cells are empty and the run between
		// them is clear. Only the two short legs from a and b to the segment ends are left to test
		// here.
		Vector<MyLine> v = scan(a, b); // 得到一些扫描线段
		if (v.isEmpty()) {
			return false;
		} else {
			// Segments are tried in scan's order and the first one with both legs clear wins. The
			// drawn path is therefore the first found in that order, not necessarily the shortest.
			for (int i = 0; i < v.size(); i++) {
				MyLine ml = v.elementAt(i);
				// direct 1 marks a segment from (a.x, j) to (b.x, j). ml.a lies in a's row and
				// ml.b in b's row, so both legs are same-row checks.
				if (ml.direct == 1) { // 线段两端y相同，x不同
					if (verticalMatch(a, ml.a) && verticalMatch(b, ml.b)) {
						if (pass) {
							// ml.a and ml.b become the two corners, and drawLineThree gives each
							// of them an elbow sprite.
							drawLineThree(a, ml.a, ml.b, b);
						}
						return true;
					}
				} else {
					// direct 0 marks a segment from (i, a.y) to (i, b.y). ml.a sits in a's column
					// and ml.b in b's column, so both legs are same-column checks.
					if (horizonMatch(a, ml.a) && horizonMatch(b, ml.b)) {
						if (pass) {
							drawLineThree(a, ml.a, ml.b, b);
						}
						return true;
					}
				}
			}
		}
		return flag;
	}

	/***************************************
	 * 描述：扫描可以作为a,b两个拐点之间连线的线段
	 */
	public Vector<MyLine> scan(Point a, Point b) {
		// Collects every straight segment that could serve as the middle leg of a two-turn path. A
		// candidate at row i runs from (i, a.y) to (i, b.y), and a candidate at column j runs from
		// (a.x, j) to (b.x, j). Both end cells must be empty and the run between them must be
		// clear.
		Vector<MyLine> v = new Vector<MyLine>();

		// Walks the rows on the smaller-x side of a outward to index 0, so a path can run along
		// the outer rim of the board.
		for (int i = a.x - 1; i >= 0; i--) {
			if (GameConfig.map[i][a.y] == 0 && GameConfig.map[i][b.y] == 0
					&& verticalMatch(new Point(i, a.y), new Point(i, b.y))) {
				v.add(new MyLine(new Point(i, a.y), new Point(i, b.y), 0)); // i轴相同，y轴不同
			}
		}
		// Walks the rows on the larger-x side of a. The loop reaches index horizNum + 1, one past
		// the last tile index that randomPic fills.
		for (int i = a.x + 1; i < GameConfig.horizNum + 2; i++) {
			if (GameConfig.map[i][a.y] == 0 && GameConfig.map[i][b.y] == 0
					&& verticalMatch(new Point(i, a.y), new Point(i, b.y))) {
				v.add(new MyLine(new Point(i, a.y), new Point(i, b.y), 0)); // i轴相同，y轴不同
			}
		}
		// Walks the columns on the smaller-y side of a, again out to the rim at index 0.
		for (int j = a.y - 1; j >= 0; j--) {
			if (GameConfig.map[a.x][j] == 0 && GameConfig.map[b.x][j] == 0
					&& horizonMatch(new Point(a.x, j), new Point(b.x, j))) {
				v.add(new MyLine(new Point(a.x, j), new Point(b.x, j), 1)); // j轴相同，x轴不同
			}
		}
		// Walks the columns on the larger-y side of a, up to index horizNum + 1.
		for (int j = a.y + 1; j < GameConfig.horizNum + 2; j++) {
			if (GameConfig.map[a.x][j] == 0 && GameConfig.map[b.x][j] == 0
					&& horizonMatch(new Point(a.x, j), new Point(b.x, j))) {
				v.add(new MyLine(new Point(a.x, j), new Point(b.x, j), 1)); // j轴相同，x轴不同
			}
		}

		// An empty vector means no middle leg exists, and twoCorner then fails at once.
		return v;
	}

	/***************************************
	 * 描述：判断相同的 i 轴，但是 j 轴不同的 两个点 a，b 中之间的点 是否全部为零，也就是没有元素的点。
	 */
	public boolean verticalMatch(Point a, Point b) {
		// Compares y only and reads cells in row a.x, so callers must pass two points with the
		// same x. Example: a = (2, 1) and b = (2, 4) checks map[2][2] and map[2][3]. For a = (2,
		// 1) and b = (2, 2) nothing is checked and the result is true, since neighbours are always
		// joined.
		if (b.y - a.y > 1) { // a,b 纵轴相差距离大于1
			for (int i = a.y + 1; i < b.y; i++) { // 若两点之间的点不为0，就返回false
				if (GameConfig.map[a.x][i] != 0) {
					return false;
				}
			}
		} else if (a.y - b.y > 1) {
			// Runs the same scan when b lies on the smaller-y side of a.
			for (int i = b.y + 1; i < a.y; i++) { // 若两点之间的点不为0，就返回false
				if (GameConfig.map[a.x][i] != 0) {
					return false;
				}
			}
		} else if (a.y == b.y) {// a,b纵坐标的值相等
			// Equal y fails, so a point is never joined to itself.
			return false;
		}
		return true;
	}

	/***************************************
	 * 描述：判断相同 j 轴，但是 i 轴不同的 两个点 a，b 中之间的点 是否全部为零，也就是没有元素的点。
	 */

	public boolean horizonMatch(Point a, Point b) {
		// Works like verticalMatch along the first index: it reads map[i][a.y] for every row
		// strictly between the points, so both points must share y. For a = (1, 3) and b = (4, 3)
		// it checks rows 2 and 3.
		if (b.x - a.x > 1) {
			for (int i = a.x + 1; i < b.x; i++) {
				if (GameConfig.map[i][a.y] != 0) {
					return false;
				}
			}
		} else if (a.x - b.x > 1) {
			for (int i = b.x + 1; i < a.x; i++) {
				if (GameConfig.map[i][a.y] != 0) {
					return false;
				}
			}
		} else if (a.x == b.x) {
			// Equal x together with equal y means the same cell, which fails.
			return false;
		}
		// Reached when every cell in between is empty or the points are neighbours.
		return true;
	}

	/***************************************
	 * 描述：画一条线
	 */
	public void drawLineOne(Point a, Point b) {
		SpriteView view;
		Sprite sprite;
		// The path's endpoints hold the tiles, so only the cells strictly between them get line
		// sprites. For a.y = 2 and b.y = 5 the loop places sprites at columns 3 and 4; neighbours
		// get none.
		if (a.x == b.x) { // x相等，y不等，水平方向
			// min is the smaller column, so the loop can walk upward from it whichever endpoint
			// comes first.
			int min = 0;
			if (a.y > b.y) {
				min = b.y;
			} else {
				min = a.y;
			}
			int length = Math.abs(a.y - b.y);
			for (int i = 1; i < length; i++) {
				view = new SpriteView(context);
				sprite = new Sprite(GameImage
						.getInstand().linkBit.get("horiz"), new int[] { 100,
						100 });
				view.setBitmaps(sprite, false);
				// The column (y) sets the left offset and the row (x) sets the top offset. The
				// elbow sprites in drawLineTwo and drawLineThree use the same cell-to-pixel
				// mapping.
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft
								+ (min + i) * GameConfig.colHeight,
								GameConfig.paddingTop
								+ a.x * GameConfig.colWeight);
				layout.addView(view, lp);
				view.startAnimation();
			}
		} else { // x不等，y相等，垂直方向
			// The endpoints are in different rows of the same column, so the run goes along x and
			// uses the "vertical" bitmap.
			int min = 0;
			if (a.x > b.x) {
				min = b.x;
			} else {
				min = a.x;
			}
			int length = Math.abs(a.x - b.x);
			for (int i = 1; i < length; i++) {
				view = new SpriteView(context);

				sprite = new Sprite(GameImage
						.getInstand().linkBit.get("vertical"), new int[] { 100,
						100 });
				view.setBitmaps(sprite, false);
				// Every sprite in this run shares one left edge, taken from the common column a.y.
				int coordinate = GameConfig.paddingLeft + a.y * GameConfig.colHeight;
				System.out.println(coordinate);
				// Clamps the left edge so a line on a rim column stays mostly on screen. A
				// negative left edge becomes minus half the sprite width, and one past SCREENWIDTH
				// minus half the width is pulled back to that limit. For example, with width 40
				// and SCREENWIDTH 480, a left edge of 470 becomes 460.
				if(coordinate < 0){
					coordinate = -view.getmWidth() / 2;
				}else if(coordinate > GameConfig.SCREENWIDTH- view.getmWidth() / 2){
					coordinate = GameConfig.SCREENWIDTH- view.getmWidth() / 2;
				}
				System.out.println(coordinate);

				// The top edge walks down the rows strictly between the endpoints, from min + 1 to
				// the larger row minus 1.
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						coordinate,
						GameConfig.paddingTop
								+ (min + i) * GameConfig.colWeight);
				layout.addView(view, lp);
				view.startAnimation();
			}
		}
	}

	/***************************************
	 * 描述：画两条线，其中有一个拐角
	 */
	public void drawLineTwo(Point a, Point b, Point c) {
		SpriteView view;
		Sprite sprite;
		// Both straight runs stop short of b, which leaves the corner cell free for the elbow
		// sprite drawn below.
		drawLineOne(a, b);
		drawLineOne(b, c);
		// Picks the elbow bitmap key from the directions in which the path enters and leaves b.
		String type = checkDirection(a, b, c);
		view = new SpriteView(context);
		sprite = new Sprite(GameImage.getInstand().linkBit
				.get(type), new int[] { 100, 100 });
		view.setBitmaps(sprite, false);

		// Places the elbow on cell b, using the same left-edge clamp as the vertical runs in
		// drawLineOne.
		int coordinate = GameConfig.paddingLeft + b.y* GameConfig.colHeight;
		if(coordinate < 0){
			coordinate = -view.getmWidth() / 2;
		}else if(coordinate > GameConfig.SCREENWIDTH- view.getmWidth() / 2){
			coordinate = GameConfig.SCREENWIDTH- view.getmWidth() / 2;
		}
		AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				coordinate, GameConfig.paddingTop + b.x
				* GameConfig.colWeight);
		layout.addView(view, lp);
		view.startAnimation();
	}

	/***************************************
	 * 描述：画三条线，其中有两个拐角
	 */
	public void drawLineThree(Point a, Point b, Point c, Point d) {
		SpriteView view;
		Sprite sprite;
		// Draws three straight runs, a to b, b to c and c to d, each leaving its end cells free.
		// The two corner cells b and c then get elbow sprites.
		drawLineOne(a, b);
		drawLineOne(b, c);
		drawLineOne(c, d);

		// The elbow at b is turned by how the path goes from a through b to c.
		String type = checkDirection(a, b, c);
		view = new SpriteView(context);
		sprite = new Sprite(GameImage.getInstand().linkBit
				.get(type), new int[] { 100, 100 });
		view.setBitmaps(sprite, false);

		int coordinate = GameConfig.paddingLeft + b.y* GameConfig.colHeight;
		if(coordinate < 0){
			coordinate = -view.getmWidth() / 2;
		}else if(coordinate > GameConfig.SCREENWIDTH- view.getmWidth() / 2){
			coordinate = GameConfig.SCREENWIDTH- view.getmWidth() / 2;
		}
		AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				coordinate, GameConfig.paddingTop + b.x
				* GameConfig.colWeight);
		layout.addView(view, lp);
		view.startAnimation();

		// The elbow at c is turned by how the path goes from b through c to d.
		type = checkDirection(b, c, d);

		SpriteView view2 = new SpriteView(context);
		sprite = new Sprite(GameImage.getInstand().linkBit
				.get(type), new int[] { 100, 100 });
		view2.setBitmaps(sprite, false);

		// The second elbow sits on cell c and is positioned like the first.
		coordinate = GameConfig.paddingLeft + c.y* GameConfig.colHeight;
		if(coordinate < 0){
			coordinate = -view.getmWidth() / 2;
		}else if(coordinate > GameConfig.SCREENWIDTH- view.getmWidth() / 2){
			coordinate = GameConfig.SCREENWIDTH- view.getmWidth() / 2;
		}

		AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				coordinate, GameConfig.paddingTop + c.x
				* GameConfig.colWeight);
		layout.addView(view2, lp2);
		view2.startAnimation();

	}

	/**
	 * 核算两条线的上下左右
	 */
	public static String checkDirection(Point a, Point b, Point c) {
		// Maps the turn at b to one of four bitmap keys, based on which side the path comes in
		// from and which side it leaves by. Example: a = (2, 5), b = (2, 3) and c = (4, 3) share a
		// row first with a on the larger-y side, then c has the larger x, which gives
		// "rightBottom". Points that share neither coordinate with b return the empty string.
		String direction = "";
		// a and b share a row, so the turn is decided by a's side in y and c's side in x.
		if (a.x - b.x == 0) {
			if (a.y > b.y) {
				if (c.x - b.x > 0) {
					direction = "rightBottom";
				} else {
					direction = "rightTop";
				}
			} else {
				if (c.x - b.x > 0) {
					direction = "leftBottom";
				} else {
					direction = "leftTop";
				}
			}
		} else if (a.y - b.y == 0) {
			// a and b share a column, so a's side in x and c's side in y choose the key.
			if (a.x > b.x) {
				if (c.y - b.y > 0) {
					direction = "rightBottom";
				} else {
					direction = "leftBottom";
				}
			} else {
				if (c.y - b.y > 0) {
					direction = "rightTop";
				} else {
					direction = "leftTop";
				}
			}
		}
		return direction;
	}

	/**************************************
	 * // 获取随机图
	 **************************************/
	public void randomPic(int level, int mod) {
		// array is rebuilt at full tile-area size for every new board and is filled from map at
		// the end.
		GameConfig.array = new int[GameConfig.vertNum * GameConfig.horizNum];
		// Collects the cells where the loaded layout marks a tile slot with 1. Each slot later
		// receives exactly one value from mapArray.
		List<Point> list = new LinkedList<Point>();
		// mod picks the board source: 1 uses class_map layouts, 2 uses endless_map layouts, and
		// any other value mixes both according to level.
		if (mod == 1) {
			// Levels past 21 keep reusing layout 22.
			if (level <= 21) {
				GameConfig.map = GameGuanka.class_map(level);
			} else {
				GameConfig.map = GameGuanka.class_map(22);
			}
			for (int m = 1; m <= GameConfig.vertNum; m++) {
				for (int n = 1; n <= GameConfig.horizNum; n++) {
					if (GameConfig.map[m][n] == 1) {
						list.add(new Point(m, n));
					} else if (GameConfig.map[m][n] == -1) {
						GameConfig.map[m][n] = 0;
					}
				}
			}
			// The activity's tile count is the number of slots.
			playGame.pokerNumber = list.size();
			int[] mapArray = new int[list.size()];
			int value = 4, groupSize = 1, count = 0;
			// Three fixed pairs of values 1, 2 and 3 fill the first six entries. The layout must
			// therefore have at least six slots, or these writes throw
			// ArrayIndexOutOfBoundsException.
			mapArray[0] = 1;
			mapArray[1] = 1;
			mapArray[2] = 2;
			mapArray[3] = 2;
			mapArray[4] = 3;
			mapArray[5] = 3;
			// With 48 or more slots beyond the fixed six, entries 7 to 54 get 24 pairs of values 5
			// to 28, and the remaining entries start again at 5.
			if (mapArray.length - 6 >= 48) {
				// groupSize starts at 1, so count % groupSize is 0 on the first pass. That pass
				// sets the real group size and moves value to 5 before anything is written. After
				// that a new value begins each time count reaches groupSize. Traced with groupSize
				// 2, this gives 5, 5, 6, 6, 7, 7 and so on.
				for (int i = 7; i <= 54; i++) {
					if (count % groupSize == 0) {
						groupSize = 2;
						value++;
						count = 0;
					}
					mapArray[i - 1] = value;
					count++;
				}
				// value goes back to 4 while count keeps its last state, 2 from a finished pair.
				// The first entry here therefore starts a new group again at 5.
				value = 4;
				for (int i = 55; i <= mapArray.length; i++) {
					if (count % groupSize == 0) {
						groupSize = 2;
						value++;
						count = 0;
					}
					mapArray[i - 1] = value;
					count++;
				}
			} else {
				// Smaller boards: levels below 10 get groups of four equal values, and later
				// levels get pairs. A 14-slot layout at level 3 ends up as 1, 1, 2, 2, 3, 3, 5, 5,
				// 5, 5, 6, 6, 6, 6. If the slot count after the fixed six is not a multiple of the
				// group size, the last group is shorter.
				if (level < 10) {
					for (int i = 7; i <= mapArray.length; i++) {
						if (count % groupSize == 0) {
							groupSize = 4;
							value++;
							count = 0;
						}
						mapArray[i - 1] = value;
						count++;
					}
				} else {
					for (int i = 7; i <= mapArray.length; i++) {
						if (count % groupSize == 0) {
							groupSize = 2;
							value++;
							count = 0;
						}
						mapArray[i - 1] = value;
						count++;
					}
				}
			}
			// Deals the values onto the slots at random. Each value goes to a uniformly chosen
			// remaining slot, which is then removed, so every slot gets exactly one value and list
			// ends empty. remove(Object) finds the right entry because Point compares by
			// coordinates and each slot appears once.
			for (int i = 0; i < mapArray.length; i++) {
				int rand = new Random().nextInt(list.size());
				Point p = list.get(rand);
				GameConfig.map[p.x][p.y] = mapArray[i];
				list.remove(p);
			}

		} else if (mod == 2) {
			// Endless layouts: every level past 19 uses layout 21.
			if (level <= 19) {
				GameConfig.map = GameGuanka.endless_map(level);
			} else {
				GameConfig.map = GameGuanka.endless_map(21);
			}
			// Unlike mode 1, -1 cells in the layout are left in place.
			for (int m = 1; m <= GameConfig.vertNum; m++) {
				for (int n = 1; n <= GameConfig.horizNum; n++) {
					if (GameConfig.map[m][n] == 1) {
						list.add(new Point(m, n));
					}
				}
			}
			playGame.pokerNumber = list.size();
			int[] mapArray = new int[list.size()];
			int value = 4, groupSize = 1, count = 0;
			// Sets how many leading entries get value 4: 2 up to level 5, 4 for levels 6 to 10,
			// and 6 from level 11.
			int num = 2;
			if (level > 10) {
				num = 6;
			} else if (level > 5) {
				num = 4;
			} else {
				num = 2;
			}
			// Value 4 is used only for these leading entries. The grouped values below begin at 5
			// because value is increased before the first write.
			for (int i = 0; i < num; i++) {
				mapArray[i] = 4;
			}
			// From level 21, four entries of -1 follow the 4s, so four slots are dealt -1 instead
			// of a tile. num grows by four so the grouped values start after them.
			if (level > 20) {
				for (int i = num; i < num + 4; i++) {
					mapArray[i] = -1;
				}
				num = num + 4;
			}
			// Uses the same scheme as mode 1, shifted by num. Large boards get 48 entries in
			// pairs, followed by pairs again from 5. Smaller boards get groups of four below level
			// 10 and pairs from level 10.
			if (mapArray.length - num >= 48) {
				// Positions num + 1 to num + 48 hold 24 pairs with values 5 to 28.
				for (int i = num + 1; i <= num + 48; i++) {
					if (count % groupSize == 0) {
						groupSize = 2;
						value++;
						count = 0;
					}
					mapArray[i - 1] = value;
					count++;
				}
				value = 4;
				// Values restart at 5 for the rest. count is still 2 from the finished last pair,
				// so the first entry opens a new pair.
				for (int i = num + 49; i <= mapArray.length; i++) {
					if (count % groupSize == 0) {
						groupSize = 2;
						value++;
						count = 0;
					}
					mapArray[i - 1] = value;
					count++;
				}
			} else {
				if (level < 10) {
					for (int i = num + 1; i <= mapArray.length; i++) {
						if (count % groupSize == 0) {
							groupSize = 4;
							value++;
							count = 0;
						}
						mapArray[i - 1] = value;
						count++;
					}
				} else {
					for (int i = num + 1; i <= mapArray.length; i++) {
						if (count % groupSize == 0) {
							groupSize = 2;
							value++;
							count = 0;
						}
						mapArray[i - 1] = value;
						count++;
					}
				}
			}

			// Each value from mapArray, including any -1, lands on one random remaining slot.
			for (int i = 0; i < mapArray.length; i++) {
				int rand = new Random().nextInt(list.size());
				Point p = list.get(rand);
				GameConfig.map[p.x][p.y] = mapArray[i];
				list.remove(p);
			}

		} else {
			// Third mode: the number of leading 4s depends on the level band, 2 below level 6, 4
			// for levels 6 to 11, and 6 from level 12.
			int number;
			if (level < 6) {
				number = 2;
			} else if (level < 12) {
				number = 4;
			} else {
				number = 6;
			}
			// Chooses the layout. Levels below 6 use class layout 23. Level 6 picks a class or
			// endless layout from 2 to 11 at random. Levels 7 to 14 pick layout 9 to 18 from
			// either set, and later levels use class layout 21.
			if (level < 6) {
				GameConfig.map = GameGuanka.class_map(23);
			} else if (level < 7) {
				// nextInt(2) + 1 is 1 or 2, and nextInt(10) + 2 is 2 to 11.
				int m = new Random().nextInt(2) + 1;
				int n = new Random().nextInt(10) + 2;
				if (m == 1) {
					GameConfig.map = GameGuanka.class_map(n);
				} else {
					GameConfig.map = GameGuanka.endless_map(n);
				}
			} else if (level < 15) {
				// nextInt(10) + 9 gives 9 to 18, and a fresh coin flip picks which layout set to
				// use.
				int n = new Random().nextInt(10) + 9;
				if (new Random().nextInt(2) + 1 == 1) {
					GameConfig.map = GameGuanka.class_map(n);
				} else {
					GameConfig.map = GameGuanka.endless_map(n);
				}
			} else {
				GameConfig.map = GameGuanka.class_map(21);
			}

			for (int m = 1; m <= GameConfig.vertNum; m++) {
				for (int n = 1; n <= GameConfig.horizNum; n++) {
					if (GameConfig.map[m][n] == 1) {
						list.add(new Point(m, n));
					}
				}
			}
			playGame.pokerNumber = list.size();
			int[] mapArray = new int[list.size()];
			int value = 4, groupSize = 1, count = 0;
			for (int i = 0; i < number; i++) {
				mapArray[i] = 4;
			}
			// Levels 16 to 20 add four -1 entries, levels 21 to 25 add two, and all other levels
			// add none.
			if (level > 15 && level < 21) {
				for (int i = number; i < number + 4; i++) {
					mapArray[i] = -1;
				}
				number = number + 4;
			} else if (level >= 21 && level < 26) {
				for (int i = number; i < number + 2; i++) {
					mapArray[i] = -1;
				}
				number = number + 2;
			}

			// All remaining entries come in groups of four starting at value 5, whatever the board
			// size.
			for (int i = number + 1; i <= mapArray.length; i++) {
				if (count % groupSize == 0) {
					groupSize = 4;
					value++;
					count = 0;
				}
				mapArray[i - 1] = value;
				count++;
			}

			// Deals the values onto random slots; a slot that receives -1 becomes a stone.
			for (int i = 0; i < mapArray.length; i++) {
				int rand = new Random().nextInt(list.size());
				Point p = list.get(rand);
				GameConfig.map[p.x][p.y] = mapArray[i];
				list.remove(p);
			}
		}
		// Flattens the tile area row by row: cell (m, n) goes to index (m - 1) * horizNum + n - 1,
		// so with horizNum 8 cell (2, 3) lands at 10. checkLink, baoza and the later moves read
		// array, so it must be rebuilt whenever map changes.
		for (int m = 1; m <= GameConfig.vertNum; m++) {
			for (int n = 1; n <= GameConfig.horizNum; n++) {
				GameConfig.array[(m - 1) * GameConfig.horizNum + n - 1] = GameConfig.map[m][n];
			}
		}
	}

	/**
	 * 判断剩余的牌是否还有能连在一起的，如果没有需要洗牌重排
	 *
	 * @param show 为true时把能连在一起的两张牌短暂放大提示
	 * @return true：能连在一起 false：已经是死局
	 */
	public boolean checkLink(boolean show) {
		// Tries every pair i < j of equal positive entries, so empty cells (0) and -1 entries are
		// never candidates. The first pair that checkout can join ends the search. When no such
		// pair exists, every pair is tested, so the cost grows with the square of the board size.
		for (int i = 0; i < GameConfig.array.length; i++) {
			if (GameConfig.array[i] > 0) {
				for (int j = i + 1; j < GameConfig.array.length; j++) {
					if (GameConfig.array[i] == GameConfig.array[j]) {
						// Turns flat indexes back into grid points, taking the row as i / horizNum
						// + 1 and the column as i % vertNum + 1. With both counts 8, index 10
						// gives (2, 3).
						Point p1 = new Point(i / GameConfig.horizNum + 1, i
								% GameConfig.vertNum + 1);
						Point p2 = new Point(j / GameConfig.horizNum + 1, j
								% GameConfig.vertNum + 1);
						// pass false only tests for a path and draws nothing.
						if (checkout(p1, p2, false) != 0) {
							if (show) {
								// spriteMap keys are the row and column written one after the
								// other, so (3, 5) becomes "35". The stored Point is the index of
								// the tile's views in minSprite and bigSprite.
								Point pi = GameConfig.spriteMap.get(p1.x + ""
										+ p1.y);
								final SpriteView bigview1 = GameConfig.bigSprite[pi.x][pi.y];
								final SpriteView minview1 = GameConfig.minSprite[pi.x][pi.y];
								pi = GameConfig.spriteMap.get(p2.x + "" + p2.y);
								final SpriteView bigview2 = GameConfig.bigSprite[pi.x][pi.y];
								final SpriteView minview2 = GameConfig.minSprite[pi.x][pi.y];

								// For the hint, each small view is swapped for its big view so the
								// pair stands out.
								minview1.setVisibility(View.INVISIBLE);
								minview2.setVisibility(View.INVISIBLE);

								bigview1.setVisibility(View.VISIBLE);
								bigview2.setVisibility(View.VISIBLE);
								// Creates a local Handler bound to the calling thread's Looper.
								// After 500 ms the posted Runnable sends message 1 to it, and
								// handleMessage shows the small views again and hides the big ones
								// with GONE. Both steps run on that Looper's thread.
								Handler handler = new Handler() {
									@Override
									public void handleMessage(Message msg) {
										super.handleMessage(msg);
										minview1.setVisibility(View.VISIBLE);
										minview2.setVisibility(View.VISIBLE);
										bigview1.setVisibility(View.GONE);
										bigview2.setVisibility(View.GONE);
									}
								};
								Runnable run = new Runnable() {
									@Override
									public void run() {
										handler.sendEmptyMessage(1);
									}
								};
								handler.postDelayed(run, 500);
							}
							// Returns true as soon as one joinable pair exists; with show true the
							// hint is still pending when this returns.
							return true;

						}
					}
				}
			}
		}
		// No equal pair can be joined, so the board is stuck and needs reset.
		return false;
	}

	/**
	 * 找到一对能连在一起的牌，画出连线并消掉
	 */
	public boolean baoza() {
		/** 判断是否能连在一起 */
		for (int i = 0; i < GameConfig.array.length; i++) {
			// Uses the same pair search as checkLink, but checkout is called with pass true. The
			// first joinable pair's path is therefore drawn before the pair is handed on.
			if (GameConfig.array[i] > 0) {
				for (int j = i + 1; j < GameConfig.array.length; j++) {
					if (GameConfig.array[i] == GameConfig.array[j]) {
						Point p1 = new Point(i / GameConfig.horizNum + 1, i
								% GameConfig.vertNum + 1);
						Point p2 = new Point(j / GameConfig.horizNum + 1, j
								% GameConfig.vertNum + 1);
						if (checkout(p1, p2, true) != 0) {

							// Looks up both tiles' view indexes by their cell keys, then hands
							// them with the points to the activity's xiaoqu.
							Point pi = GameConfig.spriteMap.get(p1.x + ""
									+ p1.y);
							final SpriteView bigview1 = GameConfig.bigSprite[pi.x][pi.y];
							final SpriteView minview1 = GameConfig.minSprite[pi.x][pi.y];
							pi = GameConfig.spriteMap.get(p2.x + "" + p2.y);
							final SpriteView bigview2 = GameConfig.bigSprite[pi.x][pi.y];
							final SpriteView minview2 = GameConfig.minSprite[pi.x][pi.y];
							playGame.xiaoqu(p1, p2, minview1, bigview1,
									minview2, bigview2);
							return true;

						}
					}
				}
			}
		}
		// No joinable pair exists, so nothing is drawn and nothing is handed on.
		return false;
	}

	/**************************************
	 * mirror() 左右镜像变换，第n列与第9-n列互换
	 **************************************/
	public void mirror() {
		// The selected tile is forgotten, because its cell may hold a different tile after the
		// flip.
		playGame.oldPoint.set(0, 0); // 清除已选中的点
		SpriteView sv1, sv2;
		SpriteView sv3, sv4;
		// Row m goes from 1 to horizNum. Column n runs over the left half and is paired with 9 -
		// n, so n = 1 swaps with 8 and n = 4 with 5. For vertNum 8, n runs 1 to 4 and each pair of
		// cells is handled once.
		for (int m = 1; m <= GameConfig.horizNum; m++) {
			for (int n = 1; n <= GameConfig.vertNum / 2; n++) {
				// p1 and p2 stay null when their cell holds no tile. A null later removes the
				// spriteMap key of the cell the tile would have moved to.
				Point p1 = null, p2 = null;
				// A stone on the right is read before a stone on the left takes its key.
				Point stone2 = GameConfig.stoneMap.get(m + "" + (9 - n));
				// 把左边的图标设置在右边
				if (GameConfig.map[m][n] > 0) {
					// The left tile moves to the mirrored column 9 - n. Its view index p1 is kept;
					// only its layout and point change.
					p1 = GameConfig.spriteMap.get(m + "" + n);
					sv1 = GameConfig.minSprite[p1.x][p1.y];
					sv3 = GameConfig.bigSprite[p1.x][p1.y];

					// The small view goes at the cell's top-left. The big view in lp3 sits a
					// quarter image width to the left and a quarter image height up.
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (9 - n)
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + GameConfig.colHeight * m); // 垂直距离
					AbsoluteLayout.LayoutParams lp3 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (9 - n)
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4, // 水平距离
							GameConfig.paddingTop + GameConfig.colHeight * m
							- GameConfig.imgHeight / 4); // 垂直距离
					sv1.setLayoutParams(lp1);
					sv3.setLayoutParams(lp3);
					sv1.setPoint(new Point(m, 9 - n));
					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(
							(2 * n - 9) * GameConfig.colWeight, 0f, 0f, 0f);
					// The slide starts (2n - 9) columns from the new place, which is the old cell.
					// For n = 1 the view lands at column 8 and starts 7 columns to the left, at
					// column 1. It runs MOVETIME * 5 / 2 = 500 ms and slows toward the end; only
					// the small view is animated.
					ta1.setDuration(MOVETIME * 5 / 2);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context, android.R.anim.decelerate_interpolator));
					sv1.startAnimation(ta1);
				} else if (GameConfig.map[m][n] == -1) {
					// A stone on the left gets its view index from stoneMap, not spriteMap, and
					// its key moves from (m, n) to (m, 9 - n).
					Point p = GameConfig.stoneMap.get(m + "" + n);
					SpriteView sv = GameConfig.minSprite[p.x][p.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (9 - n)
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + GameConfig.colHeight * m); // 垂直距离
					sv.setLayoutParams(lp1);
					GameConfig.stoneMap.put(m + ""
							+ (9 - n), p);
					// The old key is dropped after the new one is written. The two keys always
					// differ, since n = 9 - n has no whole-number solution.
					GameConfig.stoneMap.remove(m + "" + n);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(
							(2 * n - 9) * GameConfig.colWeight, 0f, 0f, 0f);
					ta1.setDuration(MOVETIME * 5 / 2);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context, android.R.anim.decelerate_interpolator));
					sv.startAnimation(ta1);
				}

				// 把右边的图标设置在左边
				if (GameConfig.map[m][9 - n] > 0) {
					// The right tile moves to column n. Its slide starts (9 - 2n) columns away,
					// mirroring the left case.
					p2 = GameConfig.spriteMap.get(m + ""
							+ (9 - n));
					sv2 = GameConfig.minSprite[p2.x][p2.y];
					sv4 = GameConfig.bigSprite[p2.x][p2.y];

					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + n * GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + GameConfig.colHeight * m); // 垂直距离
					AbsoluteLayout.LayoutParams lp4 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + n * GameConfig.colWeight - GameConfig.imgWidth / 4, // 水平距离
							GameConfig.paddingTop + GameConfig.colHeight * m - GameConfig.imgHeight / 4); // 垂直距离

					sv2.setLayoutParams(lp2);
					sv4.setLayoutParams(lp4);
					sv2.setPoint(new Point(m, n));
					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(
							(9 - 2 * n) * GameConfig.colWeight, 0f, 0f, 0f);
					ta1.setDuration(MOVETIME * 5 / 2);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context, android.R.anim.decelerate_interpolator));
					sv2.startAnimation(ta1);
				} else if (GameConfig.map[m][9 - n] == -1) {
					Point p = stone2;
					SpriteView sv = GameConfig.minSprite[p.x][p.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + n * GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + GameConfig.colHeight * m); // 垂直距离
					sv.setLayoutParams(lp1);
					// When both cells hold stones, the keys end up swapped: the left branch has
					// already moved the left stone to (m, 9 - n), and this put gives (m, n) to the
					// right stone.
					GameConfig.stoneMap.put(m + "" + n, p);
					// A stone from the left now holds that key.
					if (GameConfig.map[m][n] != -1) {
						GameConfig.stoneMap
						.remove(m + "" + (9 - n));
					}
					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(
							(9 - 2 * n) * GameConfig.colWeight, 0f, 0f, 0f);
					ta1.setDuration(MOVETIME * 5 / 2);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context, android.R.anim.decelerate_interpolator));
					sv.startAnimation(ta1);
				}

				// 数组调换
				int temp = GameConfig.map[m][n];
				GameConfig.map[m][n] = GameConfig.map[m][9 - n];
				GameConfig.map[m][9 - n] = temp;

				// 集合调换
				if (p1 != null) {
					GameConfig.spriteMap
					.put(m + "" + (9 - n), p1);
				} else {
					GameConfig.spriteMap.remove(m + ""
							+ (9 - n));
				}
				if (p2 != null) {
					GameConfig.spriteMap.put(m + "" + n, p2);
				} else {
					GameConfig.spriteMap.remove(m + "" + n);
				}
			}
		}

		// Rebuilds the flat copy from the flipped map.
		for (int m = 1; m <= GameConfig.vertNum; m++) {
			for (int n = 1; n <= GameConfig.horizNum; n++) {
				GameConfig.array[(m - 1) * GameConfig.horizNum + n - 1] = GameConfig.map[m][n];
			}
		}
	}

	/**************************************
	 * reset() 洗牌
	 **************************************/
	public void reset() {
		int m, n;
		Point p1, p2, temp;
		TranslateAnimation ta1, ta2;  // 交换后的动画
		int rand;
		// Clears the selected tile, whose cell may now hold another tile.
		playGame.oldPoint.set(0,0);
		List<Point> list = new ArrayList<Point>();
		// Gathers every cell holding neither 0 nor -1, so stones and empty cells keep their
		// places. The loops run row m up to horizNum and column n up to vertNum.
		for (m = 1; m < GameConfig.horizNum + 1; m++)
			for (n = 1; n < GameConfig.vertNum + 1; n++) {
				if (GameConfig.map[m][n] == 0 || GameConfig.map[m][n] == -1)
					continue;
				temp = new Point(m, n);
				list.add(temp);
			}

		// Walks the list from the end. nextInt(i) gives 0 to i - 1, so each step swaps the cell at
		// i with a strictly earlier one and never with itself. A list with one cell or none is
		// left untouched.
		for (int i = list.size() - 1; i > 0; i--) {
			rand = new Random().nextInt(i);
			p1 = list.get(i);
			p2 = list.get(rand);
			// Both view indexes are read before the swap. spriteMap is updated at the end of each
			// step, so later steps that revisit these cells find the tiles now there.
			Point pi = GameConfig.spriteMap.get(p1.x + "" + p1.y);
			Point pj = GameConfig.spriteMap.get(p2.x + "" + p2.y);
			// Swaps the tile values of the two cells.
			int old_num = GameConfig.map[p1.x][p1.y];
			/** 交换地图 */
			GameConfig.map[p1.x][p1.y] = GameConfig.map[p2.x][p2.y];
			GameConfig.map[p2.x][p2.y] = old_num;
			// sv1, the view that was at p1, is placed at p2, and sv2 is placed at p1. The left
			// edge comes from the column and the top from the row.
			AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					GameConfig.paddingLeft + p2.y * GameConfig.colWeight, // 水平距离
					GameConfig.paddingTop + p2.x * GameConfig.colHeight); // 垂直距离
			AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					GameConfig.paddingLeft + p1.y * GameConfig.colWeight, // 水平距离
					GameConfig.paddingTop + p1.x * GameConfig.colHeight); // 垂直距离
			SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
			SpriteView sv2 = GameConfig.minSprite[pj.x][pj.y];
			sv1.setLayoutParams(lp1);
			sv2.setLayoutParams(lp2);
			// ta1 starts at p2 - p1 and ta2 at p1 - p2, and each view gets the one that starts it
			// on its old cell. Example: with p1 = (2, 3) and p2 = (4, 1), sv1 now sits at row 4,
			// column 1, and ta2 starts it 2 columns right and 2 rows up, on its old cell.
			ta1 = new TranslateAnimation((p2.y - p1.y) * GameConfig.colWeight, 0f,
					(p2.x - p1.x) * GameConfig.colHeight, 0f);
			ta1.setDuration(MOVETIME * 5 / 2);
			ta2 = new TranslateAnimation((p1.y - p2.y) * GameConfig.colWeight, 0f,
					(p1.x - p2.x) * GameConfig.colHeight, 0f);
			ta2.setDuration(MOVETIME * 5 / 2);
			sv1.setPoint(p2);
			sv2.setPoint(p1);
			ta1.setInterpolator(AnimationUtils.loadInterpolator(context,
					android.R.anim.decelerate_interpolator));
			ta2.setInterpolator(AnimationUtils.loadInterpolator(context,
					android.R.anim.decelerate_interpolator));
			sv1.startAnimation(ta2);
			sv2.startAnimation(ta1);

			// The big views move to the same cells, offset a quarter image up and left, so the
			// hint in checkLink appears over the right tile.
			AbsoluteLayout.LayoutParams lp3 = new AbsoluteLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					GameConfig.paddingLeft + p2.y
					* GameConfig.colWeight
					- GameConfig.imgWidth / 4, // 水平距离
					GameConfig.paddingTop + p2.x
					* GameConfig.colHeight
					- GameConfig.imgHeight / 4); // 垂直距离
			AbsoluteLayout.LayoutParams lp4 = new AbsoluteLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					GameConfig.paddingLeft + p1.y
					* GameConfig.colWeight
					- GameConfig.imgWidth / 4, // 水平距离
					GameConfig.paddingTop + p1.x
					* GameConfig.colHeight
					- GameConfig.imgHeight / 4); // 垂直距离

			SpriteView sv3 = GameConfig.bigSprite[pi.x][pi.y];
			SpriteView sv4 = GameConfig.bigSprite[pj.x][pj.y];
			sv3.setPoint(p2);
			sv4.setPoint(p1);
			sv3.setLayoutParams(lp3);
			sv4.setLayoutParams(lp4);

			// The cell keys swap their view indexes, which keeps spriteMap in step with the
			// swapped map values.
			GameConfig.spriteMap.put(p1.x + "" + p1.y, pj);
			GameConfig.spriteMap.put(p2.x + "" + p2.y, pi);
		}
		// Refreshes the flat copy that the pair searches use.
		for (m = 1; m <= GameConfig.vertNum; m++) {
			for (n = 1; n <= GameConfig.horizNum; n++) {
				GameConfig.array[(m - 1) * GameConfig.horizNum + n - 1] = GameConfig.map[m][n];
			}
		}
	}

	/********************************************************************
	 * 描述：a,b两张牌消除后，按关卡规则移动相邻的卡片，重新整理卡片布局。
	 *
	 * @param game 关卡，大于30时循环使用
	 */
	public void gameWay(Point a, Point b, int game) {
		// Levels above 30 wrap into 1 to 30: 31 becomes 2, 45 becomes 16 and 60 becomes 1. Level
		// numbers that match no case below, such as 1 to 5, move nothing.
		if (game > 30) {
			game = game % 30 + 1;
		}
		Point temp = new Point();
		// Each case slides the tiles next to the two cleared cells one step into the gap. A slide
		// walks outward from the cleared cell and stops at the first cell that is not a tile, so
		// an empty cell or a stone ends it. Both cleared cells are expected to be 0 already, since
		// b's walk can run over the cell that a's walk has just refilled.
		switch (game) {
		case 9:
		case 10:
		case 11:
		case 24:
			/** 上半部分向左靠拢，下半部分向右靠拢 */
			if ((a.x <= GameConfig.vertNum / 2 && a.y < b.y)
					|| (a.x >= GameConfig.vertNum / 2 + 1 && a.y > b.y)) {
				// Order matters when both cells are in one row: the cleared cell farther from the
				// side the row packs toward is handled first. Upper rows pack left, so a becomes
				// the cell with the larger y. Lower rows pack right, so a becomes the cell with
				// the smaller y.
				temp = a;
				a = b;
				b = temp;
			}
			// Example: an upper row packs left, with b at column 2, a at column 5 and tiles at 3,
			// 4, 6 and 7. a's walk moves 6 to 5 and 7 to 6, then b's walk moves columns 3, 4, 5
			// and 6 down one each, leaving columns 2 to 5 full. Handling b first would leave a gap
			// at column 4.
			if (a.x <= GameConfig.vertNum / 2) {
				/** 右侧的卡片往左移 */
				for (int j = a.y + 1; j <= GameConfig.horizNum && GameConfig.map[a.x][j] > 0; j++) {
					// One step left: the tile at j fills j - 1 and j becomes empty, in both map
					// and array. With a.x = 2, j = 4 and horizNum 8, array index 11 is cleared and
					// index 10 is set.
					GameConfig.map[a.x][j - 1] = GameConfig.map[a.x][j];
					GameConfig.map[a.x][j] = 0;
					GameConfig.array[(a.x - 1) * GameConfig.horizNum + j - 1] = 0;
					GameConfig.array[(a.x - 1) * GameConfig.horizNum + j
					                 - 2] = GameConfig.map[a.x][j - 1];

					// This is the destination key; the view index pi is looked up under the source
					// key before that key is removed.
					String str = a.x + "" + (j - 1);
					// Every tile cell must have a key in spriteMap, or pi is null here.
					Point pi = GameConfig.spriteMap.get(a.x + "" + j);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					// The views are placed at the new cell at once, and the animation below draws
					// them starting from the old one.
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j - 1)
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + a.x * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j - 1)
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4,// 水平距离
							GameConfig.paddingTop + a.x
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4);// 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(
							GameConfig.colWeight, 0f, 0f, 0f);
					// The slide starts one column to the right (+colWeight), the tile's old place,
					// and bounces into position over 200 ms.
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context,
							android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(a.x, j - 1));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(a.x + "" + j);
				}
			} else {
				/** 左侧的卡片往右移 */
				for (int j = a.y - 1; j >= 1 && GameConfig.map[a.x][j] > 0; j--) {
					// Lower rows: the tiles left of the gap step right one column each until a
					// cell that is not a tile. With a.x = 6, j = 3 and horizNum 8, array index 42
					// is cleared and index 43 is set.
					GameConfig.map[a.x][j + 1] = GameConfig.map[a.x][j];
					GameConfig.map[a.x][j] = 0;
					GameConfig.array[(a.x - 1) * GameConfig.horizNum + j - 1] = 0;
					GameConfig.array[(a.x - 1) * GameConfig.horizNum + j] = GameConfig.map[a.x][j + 1];

					String str = a.x + "" + (j + 1);
					Point pi = GameConfig.spriteMap.get(a.x + "" + j);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j + 1)
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + a.x * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j + 1)
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4,// 水平距离
							GameConfig.paddingTop + a.x
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4);// 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(
							-GameConfig.colWeight, 0f, 0f, 0f);
					// The slide starts one column to the left (-colWeight), the tile's old place.
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils
							.loadInterpolator(context,
									android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(a.x, j + 1));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(a.x + "" + j);
				}
			}
			// b goes through the same half test on its own, so if a and b are in different halves
			// they slide in different directions.
			if (b.x <= GameConfig.vertNum / 2) {
				/** 右侧的卡片往左移 */
				for (int j = b.y + 1; j <= GameConfig.horizNum && GameConfig.map[b.x][j] > 0; j++) {
					GameConfig.map[b.x][j - 1] = GameConfig.map[b.x][j];
					GameConfig.map[b.x][j] = 0;
					GameConfig.array[(b.x - 1) * GameConfig.horizNum + j - 1] = 0;
					GameConfig.array[(b.x - 1) * GameConfig.horizNum + j
					                 - 2] = GameConfig.map[b.x][j - 1];

					String str = b.x + "" + (j - 1);
					Point pi = GameConfig.spriteMap.get(b.x + "" + j);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j - 1)
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + b.x * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j - 1)
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4,// 水平距离
							GameConfig.paddingTop + b.x
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4);// 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(
							GameConfig.colWeight, 0f, 0f, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context,
							android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(b.x, j - 1));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(b.x + "" + j);
				}
			} else {
				/** 左侧的卡片往右移 */
				for (int j = b.y - 1; j >= 1 && GameConfig.map[b.x][j] > 0; j--) {
					GameConfig.map[b.x][j + 1] = GameConfig.map[b.x][j];
					GameConfig.map[b.x][j] = 0;
					GameConfig.array[(b.x - 1) * GameConfig.horizNum + j - 1] = 0;
					GameConfig.array[(b.x - 1) * GameConfig.horizNum + j] = GameConfig.map[b.x][j + 1];

					String str = b.x + "" + (j + 1);
					Point pi = GameConfig.spriteMap.get(b.x + "" + j);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j + 1)
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + b.x * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j + 1)
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4,// 水平距离
							GameConfig.paddingTop + b.x
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4);// 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(
							-GameConfig.colWeight, 0f, 0f, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils
							.loadInterpolator(context,
									android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(b.x, j + 1));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(b.x + "" + j);
				}
			}
			break;
		case 12:
		case 13:
		case 14:
		case 22:
			/** 左半部分向上靠拢，右半部分向下靠拢 */
			if ((a.y <= GameConfig.horizNum / 2 && a.x < b.x)
					|| (a.y >= GameConfig.horizNum / 2 + 1 && a.x > b.x)) {
				// Here columns pack vertically: left-half columns pack up and right-half columns
				// pack down. a is swapped to be the cell farther from that wall, the lower one on
				// the left and the upper one on the right, for the same ordering reason as the row
				// cases.
				temp = a;
				a = b;
				b = temp;
			}
			if (a.y <= GameConfig.horizNum / 2) {
				/** 下方的卡片往上移 */
				for (int j = a.x + 1; j <= GameConfig.vertNum && GameConfig.map[j][a.y] > 0; j++) {
					// One step up: the tile at row j fills row j - 1, and its flat index moves
					// back by horizNum. With j = 3, a.y = 5 and horizNum 8, index 20 is cleared
					// and index 12 is set.
					GameConfig.map[j - 1][a.y] = GameConfig.map[j][a.y];
					GameConfig.map[j][a.y] = 0;
					GameConfig.array[(j - 1) * GameConfig.horizNum + a.y - 1] = 0;
					GameConfig.array[(j - 2) * GameConfig.horizNum + a.y - 1] = GameConfig.map[j - 1][a.y];

					String str = (j - 1) + "" + a.y;
					Point pi = GameConfig.spriteMap.get(j + "" + a.y);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + a.y
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + (j - 1) * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + a.y
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4,// 水平距离
							GameConfig.paddingTop + (j - 1)
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4);// 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(0f,
							0f, GameConfig.colHeight, 0f);
					// The slide starts one row lower (+colHeight), the tile's old place, and
					// bounces up over 200 ms.
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context,
							android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(j - 1, a.y));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(j + "" + a.y);
				}
			} else {
				/** 上方的卡片往下移 */
				for (int j = a.x - 1; j >= 1 && GameConfig.map[j][a.y] > 0; j--) {
					// Right-half columns: the tiles above the gap step down one row each. With j =
					// 3, a.y = 6 and horizNum 8, index 21 is cleared and index 29 is set.
					GameConfig.map[j + 1][a.y] = GameConfig.map[j][a.y];
					GameConfig.map[j][a.y] = 0;
					GameConfig.array[(j - 1) * GameConfig.horizNum + a.y - 1] = 0;
					GameConfig.array[j * GameConfig.horizNum + a.y - 1] = GameConfig.map[j + 1][a.y];

					String str = (j + 1) + "" + a.y;
					Point pi = GameConfig.spriteMap.get(j + "" + a.y);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + a.y
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + (j + 1) * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + a.y
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4,// 水平距离
							GameConfig.paddingTop + (j + 1)
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4);// 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(0f,
							0f, -GameConfig.colHeight, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils
							.loadInterpolator(context,
									android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(j + 1, a.y));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(j + "" + a.y);
				}
			}
			// b is tested against its own half, as in the row case.
			if (b.y <= GameConfig.horizNum / 2) {
				/** 下方的卡片往上移 */
				for (int j = b.x + 1; j <= GameConfig.vertNum && GameConfig.map[j][b.y] > 0; j++) {
					GameConfig.map[j - 1][b.y] = GameConfig.map[j][b.y];
					GameConfig.map[j][b.y] = 0;
					GameConfig.array[(j - 1) * GameConfig.horizNum + b.y - 1] = 0;
					GameConfig.array[(j - 2) * GameConfig.horizNum + b.y - 1] = GameConfig.map[j - 1][b.y];

					String str = (j - 1) + "" + b.y;
					Point pi = GameConfig.spriteMap.get(j + "" + b.y);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + b.y
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + (j - 1) * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + b.y
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4,// 水平距离
							GameConfig.paddingTop + (j - 1)
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4);// 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(0f,
							0f, GameConfig.colHeight, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context,
							android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(j - 1, b.y));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(j + "" + b.y);
				}
			} else {
				/** 上方的卡片往下移 */
				for (int j = b.x - 1; j >= 1 && GameConfig.map[j][b.y] > 0; j--) {
					GameConfig.map[j + 1][b.y] = GameConfig.map[j][b.y];
					GameConfig.map[j][b.y] = 0;
					GameConfig.array[(j - 1) * GameConfig.horizNum + b.y - 1] = 0;
					GameConfig.array[j * GameConfig.horizNum + b.y - 1] = GameConfig.map[j + 1][b.y];

					String str = (j + 1) + "" + b.y;
					Point pi = GameConfig.spriteMap.get(j + "" + b.y);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + b.y
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + (j + 1) * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + b.y
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4,// 水平距离
							GameConfig.paddingTop + (j + 1)
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4);// 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(0f,
							0f, -GameConfig.colHeight, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils
							.loadInterpolator(context,
									android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(j + 1, b.y));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(j + "" + b.y);
				}
			}
			break;
		case 15:
		case 16:
		case 17:
		case 25:
			/** 所有卡片向左靠拢：右侧的卡片往左移 */
			if (a.y < b.y) {
				// Every row packs left, so a is made the cell with the larger y and handled first.
				// When the cells are in different rows, the order has no effect.
				temp = a;
				a = b;
				b = temp;
			}
			// The tiles right of a shift left until the row edge at horizNum or a cell that is not
			// a tile.
			for (int j = a.y + 1; j <= GameConfig.horizNum && GameConfig.map[a.x][j] > 0; j++) {
				GameConfig.map[a.x][j - 1] = GameConfig.map[a.x][j];
				GameConfig.map[a.x][j] = 0;
				GameConfig.array[(a.x - 1) * GameConfig.horizNum + j - 1] = 0;
				GameConfig.array[(a.x - 1) * GameConfig.horizNum + j - 2] = GameConfig.map[a.x][j - 1];

				String str = a.x + "" + (j - 1);
				Point pi = GameConfig.spriteMap.get(a.x + "" + j);
				SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
				SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
				AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + (j - 1)
						* GameConfig.colWeight, // 水平距离
						GameConfig.paddingTop + a.x * GameConfig.colHeight); // 垂直距离
				AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + (j - 1)
						* GameConfig.colWeight
						- GameConfig.imgWidth / 4, // 水平距离
						GameConfig.paddingTop + a.x
						* GameConfig.colHeight
						- GameConfig.imgWidth / 4); // 垂直距离
				sv1.setLayoutParams(lp1);
				sv2.setLayoutParams(lp2);

				// 执行动画
				TranslateAnimation ta1 = new TranslateAnimation(
						GameConfig.colWeight, 0f, 0f, 0f);
				ta1.setDuration(MOVETIME);
				ta1.setInterpolator(AnimationUtils.loadInterpolator(
						context, android.R.anim.bounce_interpolator));
				sv1.startAnimation(ta1);
				sv1.setPoint(new Point(a.x, j - 1));
				// 重新设置sprite在HashMap中的位置
				GameConfig.spriteMap.put(str, pi);
				GameConfig.spriteMap.remove(a.x + "" + j);
			}
			// Then b gets the same shift. If b shares a's row, this walk also carries the tiles
			// that a's walk just moved.
			for (int j = b.y + 1; j <= GameConfig.horizNum && GameConfig.map[b.x][j] > 0; j++) {
				GameConfig.map[b.x][j - 1] = GameConfig.map[b.x][j];
				GameConfig.map[b.x][j] = 0;
				GameConfig.array[(b.x - 1) * GameConfig.horizNum + j - 1] = 0;
				GameConfig.array[(b.x - 1) * GameConfig.horizNum + j - 2] = GameConfig.map[b.x][j - 1];

				String str = b.x + "" + (j - 1);
				Point pi = GameConfig.spriteMap.get(b.x + "" + j);
				SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
				SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
				AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + (j - 1)
						* GameConfig.colWeight, // 水平距离
						GameConfig.paddingTop + b.x * GameConfig.colHeight); // 垂直距离
				AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + (j - 1)
						* GameConfig.colWeight
						- GameConfig.imgWidth / 4, // 水平距离
						GameConfig.paddingTop + b.x
						* GameConfig.colHeight
						- GameConfig.imgWidth / 4); // 垂直距离
				sv1.setLayoutParams(lp1);
				sv2.setLayoutParams(lp2);

				// 执行动画
				TranslateAnimation ta1 = new TranslateAnimation(
						GameConfig.colWeight, 0f, 0f, 0f);
				ta1.setDuration(MOVETIME);
				ta1.setInterpolator(AnimationUtils.loadInterpolator(
						context, android.R.anim.bounce_interpolator));
				sv1.startAnimation(ta1);
				sv1.setPoint(new Point(b.x, j - 1));
				// 重新设置sprite在HashMap中的位置
				GameConfig.spriteMap.put(str, pi);
				GameConfig.spriteMap.remove(b.x + "" + j);
			}
			break;
		case 18:
		case 19:
		case 26:
			/** 所有卡片向右靠拢：左侧的卡片往右移 */
			if (a.y > b.y) {
				// Every row packs right, so a becomes the cell with the smaller y; the gap farther
				// from the right edge is closed first.
				temp = a;
				a = b;
				b = temp;
			}
			// The tiles left of a shift right, down to column 1 or the first cell that is not a
			// tile.
			for (int j = a.y - 1; j >= 1 && GameConfig.map[a.x][j] > 0; j--) {
				GameConfig.map[a.x][j + 1] = GameConfig.map[a.x][j];
				GameConfig.map[a.x][j] = 0;
				GameConfig.array[(a.x - 1) * GameConfig.horizNum + j - 1] = 0;
				GameConfig.array[(a.x - 1) * GameConfig.horizNum + j] = GameConfig.map[a.x][j + 1];

				String str = a.x + "" + (j + 1);
				Point pi = GameConfig.spriteMap.get(a.x + "" + j);
				SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
				SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
				AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + (j + 1)
						* GameConfig.colWeight, // 水平距离
						GameConfig.paddingTop + a.x * GameConfig.colHeight); // 垂直距离
				AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + (j + 1)
						* GameConfig.colWeight
						- GameConfig.imgWidth / 4, // 水平距离
						GameConfig.paddingTop + a.x
						* GameConfig.colHeight
						- GameConfig.imgWidth / 4); // 垂直距离

				sv1.setLayoutParams(lp1);
				sv2.setLayoutParams(lp2);

				// 执行动画
				TranslateAnimation ta1 = new TranslateAnimation(
						-GameConfig.colWeight, 0f, 0f, 0f);
				ta1.setDuration(MOVETIME);
				ta1.setInterpolator(AnimationUtils.loadInterpolator(
						context, android.R.anim.bounce_interpolator));
				sv1.startAnimation(ta1);
				sv1.setPoint(new Point(a.x, j + 1));
				// 重新设置sprite在HashMap中的位置
				GameConfig.spriteMap.put(str, pi);
				GameConfig.spriteMap.remove(a.x + "" + j);
			}
			// b's row gets the same right shift, passing through a's refilled cell when they share
			// a row.
			for (int j = b.y - 1; j >= 1 && GameConfig.map[b.x][j] > 0; j--) {
				GameConfig.map[b.x][j + 1] = GameConfig.map[b.x][j];
				GameConfig.map[b.x][j] = 0;
				GameConfig.array[(b.x - 1) * GameConfig.horizNum + j - 1] = 0;
				GameConfig.array[(b.x - 1) * GameConfig.horizNum + j] = GameConfig.map[b.x][j + 1];

				String str = b.x + "" + (j + 1);
				Point pi = GameConfig.spriteMap.get(b.x + "" + j);
				SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
				SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
				AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + (j + 1)
						* GameConfig.colWeight, // 水平距离
						GameConfig.paddingTop + b.x * GameConfig.colHeight); // 垂直距离
				AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + (j + 1)
						* GameConfig.colWeight
						- GameConfig.imgWidth / 4, // 水平距离
						GameConfig.paddingTop + b.x
						* GameConfig.colHeight
						- GameConfig.imgWidth / 4); // 垂直距离
				sv1.setLayoutParams(lp1);
				sv2.setLayoutParams(lp2);

				// 执行动画
				TranslateAnimation ta1 = new TranslateAnimation(
						-GameConfig.colWeight, 0f, 0f, 0f);
				ta1.setDuration(MOVETIME);
				ta1.setInterpolator(AnimationUtils.loadInterpolator(
						context, android.R.anim.bounce_interpolator));
				sv1.startAnimation(ta1);
				sv1.setPoint(new Point(b.x, j + 1));
				// 重新设置sprite在HashMap中的位置
				GameConfig.spriteMap.put(str, pi);
				GameConfig.spriteMap.remove(b.x + "" + j);
			}
			break;
		case 6:
		case 7:
		case 8:
		case 21:
			/** 上半部分向上靠拢，下半部分向下靠拢 */
			if ((a.x > b.x && b.x > GameConfig.vertNum / 2 + 1)
					|| (a.x < b.x && b.x < GameConfig.vertNum / 2)) {
				// Upper rows pack up and lower rows pack down, each within its own half. The swap
				// makes a the cell farther from its wall: the lower one in the upper half and the
				// upper one in the lower half.
				temp = a;
				a = b;
				b = temp;
			}
			// The bounds are strict because a gap on row vertNum / 2 has no upper-half tile below
			// it, and a gap on row vertNum / 2 + 1 has none above it within the lower half. With
			// vertNum 8 the halves are rows 1 to 4 and 5 to 8.
			if (a.x < GameConfig.vertNum / 2) {
				/** 下方的卡片往上移 */
				for (int j = a.x + 1; j <= GameConfig.vertNum / 2 && GameConfig.map[j][a.y] > 0; j++) {
					// The walk reads rows only up to vertNum / 2, so lower-half tiles are never
					// pulled into the upper half.
					GameConfig.map[j - 1][a.y] = GameConfig.map[j][a.y];
					GameConfig.map[j][a.y] = 0;
					GameConfig.array[(j - 1) * GameConfig.horizNum + a.y - 1] = 0;
					GameConfig.array[(j - 2) * GameConfig.horizNum + a.y - 1] = GameConfig.map[j - 1][a.y];

					String str = (j - 1) + "" + a.y;
					Point pi = GameConfig.spriteMap.get(j + "" + a.y);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + a.y
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + (j - 1) * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + a.y
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4,// 水平距离
							GameConfig.paddingTop + (j - 1)
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4);// 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(0f,
							0f, GameConfig.colHeight, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context,
							android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(j - 1, a.y));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(j + "" + a.y);
				}
			} else if (a.x > GameConfig.vertNum / 2 + 1) {
				/** 上方的卡片往下移 */
				for (int j = a.x - 1; j >= GameConfig.vertNum / 2 + 1 && GameConfig.map[j][a.y] > 0; j--) {
					// Lower half: the tiles above the gap step down, and only rows from vertNum /
					// 2 + 1 downward are pulled, so upper-half tiles stay where they are.
					GameConfig.map[j + 1][a.y] = GameConfig.map[j][a.y];
					GameConfig.map[j][a.y] = 0;
					GameConfig.array[(j - 1) * GameConfig.horizNum + a.y - 1] = 0;
					GameConfig.array[j * GameConfig.horizNum + a.y - 1] = GameConfig.map[j + 1][a.y];

					String str = (j + 1) + "" + a.y;
					Point pi = GameConfig.spriteMap.get(j + "" + a.y);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + a.y
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + (j + 1) * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + a.y
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4,// 水平距离
							GameConfig.paddingTop + (j + 1)
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4);// 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(0f,
							0f, -GameConfig.colHeight, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils
							.loadInterpolator(context,
									android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(j + 1, a.y));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(j + "" + a.y);
				}
			}
			// b's gap is closed the same way within its own half.
			if (b.x < GameConfig.vertNum / 2) {
				/** 下方的卡片往上移 */
				for (int j = b.x + 1; j <= GameConfig.vertNum / 2 && GameConfig.map[j][b.y] > 0; j++) {
					GameConfig.map[j - 1][b.y] = GameConfig.map[j][b.y];
					GameConfig.map[j][b.y] = 0;
					GameConfig.array[(j - 1) * GameConfig.horizNum + b.y - 1] = 0;
					GameConfig.array[(j - 2) * GameConfig.horizNum + b.y - 1] = GameConfig.map[j - 1][b.y];

					String str = (j - 1) + "" + b.y;
					Point pi = GameConfig.spriteMap.get(j + "" + b.y);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + b.y
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + (j - 1) * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + b.y
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4,// 水平距离
							GameConfig.paddingTop + (j - 1)
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4);// 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(0f,
							0f, GameConfig.colHeight, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context,
							android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(j - 1, b.y));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(j + "" + b.y);
				}
			} else if (b.x > GameConfig.vertNum / 2 + 1) {
				/** 上方的卡片往下移 */
				for (int j = b.x - 1; j >= GameConfig.vertNum / 2 + 1 && GameConfig.map[j][b.y] > 0; j--) {
					GameConfig.map[j + 1][b.y] = GameConfig.map[j][b.y];
					GameConfig.map[j][b.y] = 0;
					GameConfig.array[(j - 1) * GameConfig.horizNum + b.y - 1] = 0;
					GameConfig.array[j * GameConfig.horizNum + b.y - 1] = GameConfig.map[j + 1][b.y];

					String str = (j + 1) + "" + b.y;
					Point pi = GameConfig.spriteMap.get(j + "" + b.y);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + b.y
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + (j + 1) * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + b.y
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4,// 水平距离
							GameConfig.paddingTop + (j + 1)
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4);// 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(0f,
							0f, -GameConfig.colHeight, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils
							.loadInterpolator(context,
									android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(j + 1, b.y));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(j + "" + b.y);
				}
			}
			break;
		case 20:
		case 29:
			/** 上下两半向中间靠拢 */
			if ((b.x > a.x && a.x >= GameConfig.vertNum / 2 + 1)
					|| (b.x < a.x && a.x <= GameConfig.vertNum / 2)) {
				// Both halves pack toward the middle: the upper half moves down and the lower half
				// moves up. a is made the cell farther from the middle, the upper one in the upper
				// half and the lower one in the lower half.
				temp = a;
				a = b;
				b = temp;
			}
			// Upper half: the tiles above the gap step down. The walk needs no half bound, because
			// it moves upward from a row already in the upper half.
			if (a.x <= GameConfig.vertNum / 2) {
				/** 上方的卡片往下移 */
				for (int j = a.x - 1; j >= 1 && GameConfig.map[j][a.y] > 0; j--) {
					GameConfig.map[j + 1][a.y] = GameConfig.map[j][a.y];
					GameConfig.map[j][a.y] = 0;
					GameConfig.array[(j - 1) * GameConfig.horizNum + a.y - 1] = 0;
					GameConfig.array[j * GameConfig.horizNum + a.y - 1] = GameConfig.map[j + 1][a.y];

					String str = (j + 1) + "" + a.y;
					Point pi = GameConfig.spriteMap.get(j + "" + a.y);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + a.y
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + (j + 1) * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + a.y
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4,// 水平距离
							GameConfig.paddingTop + (j + 1)
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4);// 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(0f,
							0f, -GameConfig.colHeight, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context,
							android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(j + 1, a.y));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(j + "" + a.y);
				}
			} else if (a.x >= GameConfig.vertNum / 2 + 1) {
				/** 下方的卡片往上移 */
				for (int j = a.x + 1; j <= GameConfig.vertNum && GameConfig.map[j][a.y] > 0; j++) {
					// Lower half: the tiles below the gap step up toward the middle, reaching as
					// far as row vertNum.
					GameConfig.map[j - 1][a.y] = GameConfig.map[j][a.y];
					GameConfig.map[j][a.y] = 0;
					GameConfig.array[(j - 1) * GameConfig.horizNum + a.y - 1] = 0;
					GameConfig.array[(j - 2) * GameConfig.horizNum + a.y - 1] = GameConfig.map[j - 1][a.y];

					String str = (j - 1) + "" + a.y;
					Point pi = GameConfig.spriteMap.get(j + "" + a.y);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + a.y
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + (j - 1) * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + a.y
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4,// 水平距离
							GameConfig.paddingTop + (j - 1)
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4);// 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(0f,
							0f, GameConfig.colHeight, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils
							.loadInterpolator(context,
									android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(j - 1, a.y));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(j + "" + a.y);
				}
			}
			// b follows the same rule for its half.
			if (b.x <= GameConfig.vertNum / 2) {
				/** 上方的卡片往下移 */
				for (int j = b.x - 1; j >= 1 && GameConfig.map[j][b.y] > 0; j--) {
					GameConfig.map[j + 1][b.y] = GameConfig.map[j][b.y];
					GameConfig.map[j][b.y] = 0;
					GameConfig.array[(j - 1) * GameConfig.horizNum + b.y - 1] = 0;
					GameConfig.array[j * GameConfig.horizNum + b.y - 1] = GameConfig.map[j + 1][b.y];

					String str = (j + 1) + "" + b.y;
					Point pi = GameConfig.spriteMap.get(j + "" + b.y);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + b.y
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + (j + 1) * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + b.y
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4,// 水平距离
							GameConfig.paddingTop + (j + 1)
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4);// 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(0f,
							0f, -GameConfig.colHeight, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context,
							android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(j + 1, b.y));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(j + "" + b.y);
				}
			} else if (b.x >= GameConfig.vertNum / 2 + 1) {
				/** 下方的卡片往上移 */
				for (int j = b.x + 1; j <= GameConfig.vertNum && GameConfig.map[j][b.y] > 0; j++) {
					GameConfig.map[j - 1][b.y] = GameConfig.map[j][b.y];
					GameConfig.map[j][b.y] = 0;
					GameConfig.array[(j - 1) * GameConfig.horizNum + b.y - 1] = 0;
					GameConfig.array[(j - 2) * GameConfig.horizNum + b.y - 1] = GameConfig.map[j - 1][b.y];

					String str = (j - 1) + "" + b.y;
					Point pi = GameConfig.spriteMap.get(j + "" + b.y);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + b.y
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + (j - 1) * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + b.y
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4,// 水平距离
							GameConfig.paddingTop + (j - 1)
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4);// 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(0f,
							0f, GameConfig.colHeight, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils
							.loadInterpolator(context,
									android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(j - 1, b.y));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(j + "" + b.y);
				}
			}

			break;
		case 23:
			/** 左半部分向左靠拢，右半部分向右靠拢 */
			if ((a.y > b.y && b.y > GameConfig.horizNum / 2 + 1)
					|| (a.y < b.y && b.y < GameConfig.horizNum / 2)) {
				// The left half packs left and the right half packs right, each within its own
				// half. a is made the cell farther from its wall, as in the split-row case.
				temp = a;
				a = b;
				b = temp;
			}
			// The bounds are strict as in the vertical split: a gap at column horizNum / 2 or
			// horizNum / 2 + 1 has nothing in its own half to pull in.
			if (a.y < GameConfig.horizNum / 2) {
				/** 右侧的卡片往左移 */
				for (int j = a.y + 1; j <= GameConfig.horizNum / 2 && GameConfig.map[a.x][j] > 0; j++) {
					GameConfig.map[a.x][j - 1] = GameConfig.map[a.x][j];
					GameConfig.map[a.x][j] = 0;
					GameConfig.array[(a.x - 1) * GameConfig.horizNum + j - 1] = 0;
					GameConfig.array[(a.x - 1) * GameConfig.horizNum + j
					                 - 2] = GameConfig.map[a.x][j - 1];

					String str = a.x + "" + (j - 1);
					Point pi = GameConfig.spriteMap.get(a.x + "" + j);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j - 1)
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + a.x * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j - 1)
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4, // 水平距离
							GameConfig.paddingTop + a.x
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4); // 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(
							GameConfig.colWeight, 0f, 0f, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context,
							android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(a.x, j - 1));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(a.x + "" + j);
				}
			} else if (a.y > GameConfig.horizNum / 2 + 1) {
				/** 左侧的卡片往右移 */
				for (int j = a.y - 1; j >= GameConfig.horizNum / 2 + 1 && GameConfig.map[a.x][j] > 0; j--) {
					// Right half: the tiles left of the gap step right, and only columns from
					// horizNum / 2 + 1 are pulled.
					GameConfig.map[a.x][j + 1] = GameConfig.map[a.x][j];
					GameConfig.map[a.x][j] = 0;
					GameConfig.array[(a.x - 1) * GameConfig.horizNum + j - 1] = 0;
					GameConfig.array[(a.x - 1) * GameConfig.horizNum + j] = GameConfig.map[a.x][j + 1];

					String str = (a.x) + "" + (j + 1);
					Point pi = GameConfig.spriteMap.get(a.x + "" + j);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j + 1)
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + a.x * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j + 1)
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4, // 水平距离
							GameConfig.paddingTop + a.x
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4); // 垂直距离

					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(
							-GameConfig.colWeight, 0f, 0f, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context,
							android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(a.x, j + 1));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(a.x + "" + j);
				}
			}
			// b is handled by the same half rule.
			if (b.y < GameConfig.horizNum / 2) {
				/** 右侧的卡片往左移 */
				for (int j = b.y + 1; j <= GameConfig.horizNum / 2 && GameConfig.map[b.x][j] > 0; j++) {
					GameConfig.map[b.x][j - 1] = GameConfig.map[b.x][j];
					GameConfig.map[b.x][j] = 0;
					GameConfig.array[(b.x - 1) * GameConfig.horizNum + j - 1] = 0;
					GameConfig.array[(b.x - 1) * GameConfig.horizNum + j
					                 - 2] = GameConfig.map[b.x][j - 1];

					String str = b.x + "" + (j - 1);
					Point pi = GameConfig.spriteMap.get(b.x + "" + j);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j - 1)
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + b.x * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j - 1)
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4, // 水平距离
							GameConfig.paddingTop + b.x
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4); // 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(
							GameConfig.colWeight, 0f, 0f, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context,
							android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(b.x, j - 1));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(b.x + "" + j);
				}
			} else if (b.y > GameConfig.horizNum / 2 + 1) {
				/** 左侧的卡片往右移 */
				for (int j = b.y - 1; j >= GameConfig.horizNum / 2 + 1 && GameConfig.map[b.x][j] > 0; j--) {
					GameConfig.map[b.x][j + 1] = GameConfig.map[b.x][j];
					GameConfig.map[b.x][j] = 0;
					GameConfig.array[(b.x - 1) * GameConfig.horizNum + j - 1] = 0;
					GameConfig.array[(b.x - 1) * GameConfig.horizNum + j] = GameConfig.map[b.x][j + 1];

					String str = b.x + "" + (j + 1);
					Point pi = GameConfig.spriteMap.get(b.x + "" + j);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j + 1)
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + b.x * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j + 1)
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4, // 水平距离
							GameConfig.paddingTop + b.x
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4); // 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(
							-GameConfig.colWeight, 0f, 0f, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context,
							android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(b.x, j + 1));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(b.x + "" + j);
				}
			}
			break;
		case 27:
			/** 所有卡片向下靠拢：上方的卡片往下移 */
			if (a.x > b.x) {
				// All columns pack down, so a is made the upper cell and its gap closes first.
				temp = a;
				a = b;
				b = temp;
			}
			// The tiles above a step down one row each until row 1 or a cell that is not a tile.
			for (int j = a.x - 1; j >= 1 && GameConfig.map[j][a.y] > 0; j--) {
				GameConfig.map[j + 1][a.y] = GameConfig.map[j][a.y];
				GameConfig.map[j][a.y] = 0;
				GameConfig.array[(j - 1) * GameConfig.horizNum + a.y - 1] = 0;
				GameConfig.array[j * GameConfig.horizNum + a.y - 1] = GameConfig.map[j + 1][a.y];

				String str = (j + 1) + "" + a.y;
				Point pi = GameConfig.spriteMap.get(j + "" + a.y);
				SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
				SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
				AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + a.y
						* GameConfig.colWeight, // 水平距离
						GameConfig.paddingTop + (j + 1) * GameConfig.colHeight); // 垂直距离
				AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + a.y
						* GameConfig.colWeight
						- GameConfig.imgWidth / 4,// 水平距离
						GameConfig.paddingTop + (j + 1)
						* GameConfig.colHeight
						- GameConfig.imgWidth / 4);// 垂直距离
				sv1.setLayoutParams(lp1);
				sv2.setLayoutParams(lp2);

				// 执行动画
				TranslateAnimation ta1 = new TranslateAnimation(0f,
						0f, -GameConfig.colHeight, 0f);
				ta1.setDuration(MOVETIME);
				ta1.setInterpolator(AnimationUtils.loadInterpolator(
						context, android.R.anim.bounce_interpolator));
				sv1.startAnimation(ta1);
				sv1.setPoint(new Point(j + 1, a.y));
				// 重新设置sprite在HashMap中的位置
				GameConfig.spriteMap.put(str, pi);
				GameConfig.spriteMap.remove(j + "" + a.y);
			}
			// Then b's column. When the cells share a column, this walk also carries the tiles
			// that a's walk moved.
			for (int j = b.x - 1; j >= 1 && GameConfig.map[j][b.y] > 0; j--) {
				GameConfig.map[j + 1][b.y] = GameConfig.map[j][b.y];
				GameConfig.map[j][b.y] = 0;
				GameConfig.array[(j - 1) * GameConfig.horizNum + b.y - 1] = 0;
				GameConfig.array[j * GameConfig.horizNum + b.y - 1] = GameConfig.map[j + 1][b.y];

				String str = (j + 1) + "" + b.y;
				Point pi = GameConfig.spriteMap.get(j + "" + b.y);
				SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
				SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
				AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + b.y
						* GameConfig.colWeight, // 水平距离
						GameConfig.paddingTop + (j + 1) * GameConfig.colHeight); // 垂直距离
				AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + b.y
						* GameConfig.colWeight
						- GameConfig.imgWidth / 4,// 水平距离
						GameConfig.paddingTop + (j + 1)
						* GameConfig.colHeight
						- GameConfig.imgWidth / 4);// 垂直距离
				sv1.setLayoutParams(lp1);
				sv2.setLayoutParams(lp2);

				// 执行动画
				TranslateAnimation ta1 = new TranslateAnimation(0f,
						0f, -GameConfig.colHeight, 0f);
				ta1.setDuration(MOVETIME);
				ta1.setInterpolator(AnimationUtils.loadInterpolator(
						context, android.R.anim.bounce_interpolator));
				sv1.startAnimation(ta1);
				sv1.setPoint(new Point(j + 1, b.y));
				// 重新设置sprite在HashMap中的位置
				GameConfig.spriteMap.put(str, pi);
				GameConfig.spriteMap.remove(j + "" + b.y);
			}
			break;
		case 28:
			/** 所有卡片向上靠拢：下方的卡片往上移 */
			if (a.x < b.x) {
				// All columns pack up, so a is made the lower cell and handled first.
				temp = a;
				a = b;
				b = temp;
			}
			// The tiles below a step up one row each until row vertNum or a cell that is not a
			// tile.
			for (int j = a.x + 1; j <= GameConfig.vertNum && GameConfig.map[j][a.y] > 0; j++) {
				GameConfig.map[j - 1][a.y] = GameConfig.map[j][a.y];
				GameConfig.map[j][a.y] = 0;
				GameConfig.array[(j - 1) * GameConfig.horizNum + a.y - 1] = 0;
				GameConfig.array[(j - 2) * GameConfig.horizNum + a.y - 1] = GameConfig.map[j - 1][a.y];

				String str = (j - 1) + "" + a.y;
				Point pi = GameConfig.spriteMap.get(j + "" + a.y);
				SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
				SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
				AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + a.y
						* GameConfig.colWeight, // 水平距离
						GameConfig.paddingTop + (j - 1) * GameConfig.colHeight); // 垂直距离
				AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + a.y
						* GameConfig.colWeight
						- GameConfig.imgWidth / 4,// 水平距离
						GameConfig.paddingTop + (j - 1)
						* GameConfig.colHeight
						- GameConfig.imgWidth / 4);// 垂直距离
				sv1.setLayoutParams(lp1);
				sv2.setLayoutParams(lp2);

				// 执行动画
				TranslateAnimation ta1 = new TranslateAnimation(0f,
						0f, GameConfig.colHeight, 0f);
				ta1.setDuration(MOVETIME);
				ta1.setInterpolator(AnimationUtils.loadInterpolator(
						context, android.R.anim.bounce_interpolator));
				sv1.startAnimation(ta1);
				sv1.setPoint(new Point(j - 1, a.y));
				// 重新设置sprite在HashMap中的位置
				GameConfig.spriteMap.put(str, pi);
				GameConfig.spriteMap.remove(j + "" + a.y);
			}
			// b's column comes next, reaching through a's refilled cell when they share a column.
			for (int j = b.x + 1; j <= GameConfig.vertNum && GameConfig.map[j][b.y] > 0; j++) {
				GameConfig.map[j - 1][b.y] = GameConfig.map[j][b.y];
				GameConfig.map[j][b.y] = 0;
				GameConfig.array[(j - 1) * GameConfig.horizNum + b.y - 1] = 0;
				GameConfig.array[(j - 2) * GameConfig.horizNum + b.y - 1] = GameConfig.map[j - 1][b.y];

				String str = (j - 1) + "" + b.y;
				Point pi = GameConfig.spriteMap.get(j + "" + b.y);
				SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
				SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
				AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + b.y
						* GameConfig.colWeight, // 水平距离
						GameConfig.paddingTop + (j - 1) * GameConfig.colHeight); // 垂直距离
				AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + b.y
						* GameConfig.colWeight
						- GameConfig.imgWidth / 4,// 水平距离
						GameConfig.paddingTop + (j - 1)
						* GameConfig.colHeight
						- GameConfig.imgWidth / 4);// 垂直距离
				sv1.setLayoutParams(lp1);
				sv2.setLayoutParams(lp2);

				// 执行动画
				TranslateAnimation ta1 = new TranslateAnimation(0f,
						0f, GameConfig.colHeight, 0f);
				ta1.setDuration(MOVETIME);
				ta1.setInterpolator(AnimationUtils.loadInterpolator(
						context, android.R.anim.bounce_interpolator));
				sv1.startAnimation(ta1);
				sv1.setPoint(new Point(j - 1, b.y));
				// 重新设置sprite在HashMap中的位置
				GameConfig.spriteMap.put(str, pi);
				GameConfig.spriteMap.remove(j + "" + b.y);
			}
			break;
		case 30:
			/**
			 * 左右两半向中间靠拢
			 */
			if ((b.y > a.y && a.y >= GameConfig.horizNum / 2 + 1)
					|| (b.y < a.y && a.y <= GameConfig.horizNum / 2)) {
				// The left and right halves pack toward the middle. a is made the cell farther
				// from the middle: the left one in the left half and the right one in the right
				// half.
				temp = a;
				a = b;
				b = temp;
			}
			if (a.y <= GameConfig.horizNum / 2) {
				/** 左侧的卡片往右移 */
				for (int j = a.y - 1; j >= 1 && GameConfig.map[a.x][j] > 0; j--) {
					// Left half: the tiles left of the gap step right toward the middle.
					GameConfig.map[a.x][j + 1] = GameConfig.map[a.x][j];
					GameConfig.map[a.x][j] = 0;
					GameConfig.array[(a.x - 1) * GameConfig.horizNum + j - 1] = 0;
					GameConfig.array[(a.x - 1) * GameConfig.horizNum + j] = GameConfig.map[a.x][j + 1];

					String str = (a.x) + "" + (j + 1);
					Point pi = GameConfig.spriteMap.get(a.x + "" + j);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j + 1)
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + a.x * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j + 1)
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4, // 水平距离
							GameConfig.paddingTop + a.x
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4); // 垂直距离

					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(
							-GameConfig.colWeight, 0f, 0f, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context,
							android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(a.x, j + 1));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(a.x + "" + j);
				}
			} else if (a.y >= GameConfig.horizNum / 2 + 1) {
				/** 右侧的卡片往左移 */
				for (int j = a.y + 1; j <= GameConfig.horizNum && GameConfig.map[a.x][j] > 0; j++) {
					// Right half: the tiles right of the gap step left toward the middle.
					GameConfig.map[a.x][j - 1] = GameConfig.map[a.x][j];
					GameConfig.map[a.x][j] = 0;
					GameConfig.array[(a.x - 1) * GameConfig.horizNum + j - 1] = 0;
					GameConfig.array[(a.x - 1) * GameConfig.horizNum + j
					                 - 2] = GameConfig.map[a.x][j - 1];

					String str = a.x + "" + (j - 1);
					Point pi = GameConfig.spriteMap.get(a.x + "" + j);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j - 1)
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + a.x * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j - 1)
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4, // 水平距离
							GameConfig.paddingTop + a.x
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4); // 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(
							GameConfig.colWeight, 0f, 0f, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context,
							android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(a.x, j - 1));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(a.x + "" + j);
				}
			}
			// b follows the same half rule.
			if (b.y <= GameConfig.horizNum / 2) {
				/** 左侧的卡片往右移 */
				for (int j = b.y - 1; j >= 1 && GameConfig.map[b.x][j] > 0; j--) {
					GameConfig.map[b.x][j + 1] = GameConfig.map[b.x][j];
					GameConfig.map[b.x][j] = 0;
					GameConfig.array[(b.x - 1) * GameConfig.horizNum + j - 1] = 0;
					GameConfig.array[(b.x - 1) * GameConfig.horizNum + j] = GameConfig.map[b.x][j + 1];

					String str = b.x + "" + (j + 1);
					Point pi = GameConfig.spriteMap.get(b.x + "" + j);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j + 1)
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + b.x * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j + 1)
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4, // 水平距离
							GameConfig.paddingTop + b.x
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4); // 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(
							-GameConfig.colWeight, 0f, 0f, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context,
							android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(b.x, j + 1));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(b.x + "" + j);
				}
			} else if (b.y >= GameConfig.horizNum / 2 + 1) {
				/** 右侧的卡片往左移 */
				for (int j = b.y + 1; j <= GameConfig.horizNum && GameConfig.map[b.x][j] > 0; j++) {
					GameConfig.map[b.x][j - 1] = GameConfig.map[b.x][j];
					GameConfig.map[b.x][j] = 0;
					GameConfig.array[(b.x - 1) * GameConfig.horizNum + j - 1] = 0;
					GameConfig.array[(b.x - 1) * GameConfig.horizNum + j
					                 - 2] = GameConfig.map[b.x][j - 1];

					String str = b.x + "" + (j - 1);
					Point pi = GameConfig.spriteMap.get(b.x + "" + j);
					SpriteView sv1 = GameConfig.minSprite[pi.x][pi.y];
					SpriteView sv2 = GameConfig.bigSprite[pi.x][pi.y];
					AbsoluteLayout.LayoutParams lp1 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j - 1)
							* GameConfig.colWeight, // 水平距离
							GameConfig.paddingTop + b.x * GameConfig.colHeight); // 垂直距离
					AbsoluteLayout.LayoutParams lp2 = new AbsoluteLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							GameConfig.paddingLeft + (j - 1)
							* GameConfig.colWeight
							- GameConfig.imgWidth / 4, // 水平距离
							GameConfig.paddingTop + b.x
							* GameConfig.colHeight
							- GameConfig.imgWidth / 4); // 垂直距离
					sv1.setLayoutParams(lp1);
					sv2.setLayoutParams(lp2);

					// 执行动画
					TranslateAnimation ta1 = new TranslateAnimation(
							GameConfig.colWeight, 0f, 0f, 0f);
					ta1.setDuration(MOVETIME);
					ta1.setInterpolator(AnimationUtils.loadInterpolator(
							context,
							android.R.anim.bounce_interpolator));
					sv1.startAnimation(ta1);
					sv1.setPoint(new Point(b.x, j - 1));
					// 重新设置sprite在HashMap中的位置
					GameConfig.spriteMap.put(str, pi);
					GameConfig.spriteMap.remove(b.x + "" + j);
				}
			}
			break;

		}
	}
}
