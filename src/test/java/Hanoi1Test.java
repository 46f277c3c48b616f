/*
 * Drives Hanoi1 through its text field as a user would, waits on the animation thread it exposes,
 * then checks the final peg array.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class Hanoi1Test {
	/** Types text into the field and presses Enter; returns the animation thread it starts. */
	static Thread enter(Hanoi1 h,String text){
		h.input.setText(text);
		// postActionEvent runs the listeners on this thread, so the thread field is read after the
		// handler has set it.
		h.input.postActionEvent();
		return h.thread;
	}

	@Test
	public void threeDiscsEndInOrderOnTheMiddlePeg() throws InterruptedException{
		Hanoi1 h=new Hanoi1();
		enter(h,"3").join();
		assertArrayEquals(new int[][]{{0,0,0},{1,2,3},{0,0,0}},h.state);
	}

	@Test
	public void enterMidAnimationLeavesOnlyTheNewOneMoving() throws InterruptedException{
		Hanoi1 h=new Hanoi1();
		Thread first=enter(h,"3");
		// The pause lets the first animation get partway before the second entry.
		Thread.sleep(1700);
		Thread second=enter(h,"2");
		// Joining both threads means neither is still writing state when it is checked.
		first.join();
		second.join();
		assertArrayEquals(new int[][]{{0,0},{1,2},{0,0}},h.state);
	}

	@Test
	public void nonNumericEntryLeavesTheBoard() throws InterruptedException{
		Hanoi1 h=new Hanoi1();
		enter(h,"2").join();
		int[][] before=h.state;
		assertThrows(NumberFormatException.class,()->enter(h,"x"));
		// assertSame checks that the array reference is unchanged, not just its contents.
		assertSame(before,h.state);
		assertArrayEquals(new int[][]{{0,0},{1,2},{0,0}},h.state);
	}
}
