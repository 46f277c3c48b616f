/*
 * Animates the Tower of Hanoi in a Swing panel. Entering a disc count rebuilds three pegs, with
 * every disc on the first, and starts a worker thread that solves the puzzle recursively, moving
 * one disc each half second. Each peg is an array indexed from top to bottom, where 0 is an empty
 * slot and a positive value is a disc size. The thread field and the lock on this panel let a new
 * count retire the running worker.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Hanoi1 extends JPanel implements Runnable,ActionListener{
	int unitW,unitH,holeR;
	JTextField input;
	int[][] state;
	Color[] cs={Color.RED,Color.ORANGE,Color.GREEN,Color.BLUE};
	Thread thread=null;
	int nDisc=1;
	int topSpace=60;
	public Hanoi1(){
		unitW=10;unitH=10;holeR=5;
		input=new JTextField("0",8);
		input.addActionListener(this);
		setLayout(new FlowLayout());
		add(input);
		JPanel inner=	new JPanel(){
			@Override
			public void paintComponent(Graphics g){
				super.paintComponent(g);
				if(state==null)return;
				for(int i=0;i<3;i++){
					g.setColor(Color.BLACK);
					// Peg i is centred at (2i+1)*(nDisc*unitW+holeR), so each peg gets the width
					// of the widest disc. With 3 discs, the centres are 35, 105 and 175.
					g.fillRect((i*2+1)*(nDisc*unitW+holeR)-holeR,topSpace-unitH,2*holeR,unitH);
					//コンテナ集団
					for(int j=0;j<state[i].length;j++){
						if(state[i][j]==0){
							//穴を開ける
							int x1=(i*2+1)*(nDisc*unitW+holeR)-holeR;
							int y1=topSpace+unitH*j;
							int w1=2*holeR;
							int h1=unitH;
							g.setColor(Color.BLACK);
							g.fillRect(x1,y1,w1,h1);
						}else{
							// A disc of size k spans k*unitW+holeR on each side of the centre.
							// Size 2 on peg 0 with 3 discs gives x=10 and a width of 50.
							int x1=(i*2+1)*(nDisc*unitW+holeR)-(state[i][j]*unitW+holeR);
							int y1=topSpace+unitH*j;
							int w1=2*(state[i][j]*unitW+holeR);
							int h1=unitH;
							g.setColor(cs[state[i][j]%cs.length]);
							g.fillRect(x1,y1,w1,h1);
						}
					}
				}
			}
				};
		inner.setPreferredSize(new Dimension(512,170));
		add(inner);
	}
	public void stop(){thread=null;}
	@Override
	public void run(){
		repaint();
		try{Thread.sleep(500);}
		catch(InterruptedException e){return;}
		hanoi(nDisc,0,1,2);
	}
	void discMove(int from,int to){
		synchronized(this){
			// A thread that stop() has let go of makes no more moves.
			if(thread!=Thread.currentThread())return;
			push(pop(state[from]),state[to]);
		}
		repaint();
		try{Thread.sleep(500);}
		catch(InterruptedException e){return;}
	}
	void hanoi(int n,int from,int to,int via){
		if(n<=0)return;
		// Moves n discs with 2^n-1 moves. For n=2 the moves are 0→2, 0→1, 2→1.
		if(n==1)discMove(from,to);
		else{
			hanoi(n-1,from,via,to);
			discMove(from,to);
			hanoi(n-1,via,to,from);
		}
	}
	@Override
	public synchronized void actionPerformed(ActionEvent e){
		// Non-numeric text throws here before stop(), so the current animation keeps running.
		nDisc=Integer.parseInt(input.getText());
		stop();
		int[][] s=new int[3][];
		int i;
		// A negative count throws here, before state changes.
		for(i=0;i<3;i++){s[i]=new int[nDisc];}
		state=s;
		for(i=0;i<nDisc;i++)state[0][i]=i+1;
		if(thread==null){
			thread=new Thread(this);
			thread.start();
		}
	}
	int pop(int a[]){
		int n=a.length;
		for(int i=0;i<n;i++){
			if(a[i]!=0){
				int tmp=a[i];
				a[i]=0;
				return tmp;
			}
		}
		// An empty peg yields 0.
		return 0;
	}
	void push(int c,int a[]){
		int n=a.length;
		// A full peg discards the disc.
		if(a[0]!=0)return;
		int i;
		for(i=1;i<n;i++){
			if(a[i]!=0){
				a[i-1]=c;
				return;
			}
		}
		// On an empty peg, the disc lands in the bottom slot.
		a[i-1]=c;
	}
	public static void main(String[] args){
		JFrame frame=new JFrame("ハノイの塔");
		JPanel panel=new Hanoi1();
		panel.setPreferredSize(new Dimension(600,200));
		frame.add(panel);
		frame.pack();
		frame.setVisible(true);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
