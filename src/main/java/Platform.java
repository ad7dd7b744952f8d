import java.util.Random;

class Platform{


	/**
	 * Ground blocks and 'C' columns take totRow minus their starting row as height, so they reach
	 * the grid's last row.
	 */
	int totRow = 19;
	int totCol = 90;
	char id;
	int row,col;
	char tiles[][];
	/**
	 * Motion mode read by update: 0 still, 1 left, 2 right, 3 up, 4 down.
	 */
	byte movement = 0;
	/**
	 * tr and tc are the tile grid's rows and columns; each cell holds one tile character.
	 */
	int tr;
	int tc;
	Actor aikia;
	/**
	 * Inclusive row (V) and column (H) limits between which update bounces a mover.
	 */
	int minV,maxV,minH,maxH;
	Random random;
	int bId=0;
	Rect bound;
	boolean Lach;
	/**
	 * Counts update calls since the last one-tile step; it is 1 to 3 between steps and 0 right
	 * after one.
	 */
	int incR=0;

	public Platform(char id,int row, int col){
		this.id=id;
		this.row=row;
		this.col=col;
		int temp;
		
		// A digit id gives a ground block of that many columns; any other id is a fixed shape
		try{
			// Parsing throws for any non-digit id, which sends control to the shape switch below.
			// Example: id '5' at row 15 gives a 4 by 5 block whose top row is 'A'.
			temp = Integer.parseInt(id+"");
			this.id = 'A';
			tr=totRow-this.row;
			tc=temp;
			movement=0;
			tiles = new char[tr][tc];
			for(int i=0;i<tr;i++){
				for(int j=0;j<temp;j++){
					if(i == 0){
						tiles[0][j]='A';
					}
				else{
					tiles[i][j]='B';
				}
				}
			}
			// At 22 pixels per tile, the left edge moves in 5 pixels while the right edge stays at
			// the block's last tile.
			bound = new Rect(this.col*22+5,this.row*22,tc*22-5,tr*22);
		}
		catch(Exception e){
		// An id matching no case leaves tiles and bound null.
		switch(id){

			case 'B':
			tr=3;
			tc=4;	
			movement=3;
			minV=10;
			// Vertical mover: update starts it rising and reverses it at rows 10 and 17.
			maxV=17;
			tiles=new char[tr][tc];
			tiles[0][0]='D';
			tiles[0][1]='E';
			tiles[0][2]='F';
			tiles[0][3]='G';
			tiles[1][0]='H';
			tiles[1][1]='I';
			tiles[1][2]='J';
			tiles[1][3]='K';
			tiles[2][0]='*';
			tiles[2][1]='L';
			tiles[2][2]='M';
			tiles[2][3]='*';
			// this bound is inset 5 pixels on each side.
			bound=new Rect(this.col*22+5,this.row*22,tc*22-10,22);
			break;

			case 'C':
			tr=totRow-this.row;
			tc=6;
			movement=0;

			tiles=new char[tr][6];

			// Fills column by column; row 0 is the top surface.
			for(int i=0;i<6;++i)
				for(int j=0;j<tr;++j){
			
				if(j==0)
					tiles[0][i]='C';
			else
				tiles[j][i]='c';
			}

			// The bound starts one tile below the 'C' row.
			bound=new Rect(this.col*22,this.row*22+22,22*tc,22*tr);

			break;

			case 'D':
			tr=1;
			tc=2;
			movement=0;
			tiles=new char[tr][tc];
			tiles[0][0]='N';
			tiles[0][1]='O';
			bound=new Rect(this.col*22+5,this.row*22,tc*22-10,11);
			break;

			case 'E':
			tr=2;
			tc=2;
			movement=2;
			// Horizontal mover sliding up to three columns either side of its start, starting
			// rightward.
			minH=this.col-3;
			maxH=this.col+3;
			tiles=new char[tr][tc];
			tiles[0][0]='D';
			tiles[0][1]='G';
			tiles[1][0]='L';
			tiles[1][1]='M';
			bound=new Rect(this.col*22+5,this.row*22+5,tc*22,11);
			break;

			case 'F':
			// Hangs from the top: the given row becomes the height, then row resets to 0, so the
			// 'Q' tile sits just above the original row.
			tr=this.row;
			tc=1;
			movement=0;
			this.row=0;
			tiles=new char[tr][1];

			for(int i=0;i<tr;i++)
				if(i == tr-1)
					tiles[i][0]='Q';
				else
					tiles[i][0]='P';

			bound=new Rect(this.col*22-4,0,14,tr*22);
			break;

			case 'G':
			tr=3;
			tc=1;
			movement=0;
			tiles=new char[tr][1];
			tiles[0][0]='1';
			tiles[1][0]='2';
			tiles[2][0]='3';
			bound = new Rect(this.col*22,this.row*22+3,11,tr*22);
			break;

			case 'H':
			tr=3;
			tc=6;
			movement=0;
			tiles=new char[tr][tc];
			tiles[0][0]='D';
			tiles[0][1]='E';
			tiles[0][2]='E';
			tiles[0][3]='F';
			tiles[0][4]='F';
			tiles[0][5]='G';
			tiles[1][0]='H';
			tiles[1][1]='I';
			tiles[1][2]='I';
			tiles[1][3]='J';
			tiles[1][4]='J';
			tiles[1][5]='K';
			tiles[2][0]='*';
			tiles[2][1]='L';
			tiles[2][2]='B';
			tiles[2][3]='B';
			tiles[2][4]='B';
			tiles[2][5]='*';
			bound=new Rect(this.col*22,this.row*22,tc*22,22);
			break;


			case 'I':
			tr=7;
			tc=3;
			movement=0;
			tiles=new char[tr][tc];
			tiles[0][0]='B';
			tiles[0][1]='B';
			tiles[0][2]='B';
			tiles[1][0]='L';
			tiles[1][1]='B';
			tiles[1][2]='B';
			tiles[2][0]='*';
			tiles[2][1]='B';
			tiles[2][2]='B';
			tiles[3][0]='*';
			tiles[3][1]='B';
			tiles[3][2]='B';
			tiles[4][0]='*';
			tiles[4][1]='B';
			tiles[4][2]='B';
			tiles[5][0]='*';
			tiles[5][1]='B';
			tiles[5][2]='B';
			tiles[6][0]='*';
			tiles[6][1]='B';
			tiles[6][2]='B';
			bound=new Rect((this.col+1)*22,this.row*22,22,7*22);
			break;


		}
	}
}

/**
 * Movers step one tile every 4 calls, and between steps the bound slides 6 pixels per call. Rising
 * from row 12 gives bound.y 258, 252, 246, then 242 at row 11. Movement 3/4 bounces between minV
 * and maxV, and 1/2 between minH and maxH. Movement 0 leaves the bound unchanged.
 */
public void update(){
	incR++;

	if(this.movement == 3){
		// On the fourth call the step lands and incR restarts, so bound.y below equals the new
		// row's exact pixel position.
		if(incR == 4){
			incR=0;
			row--;
		}
		// The clamp flips direction at once; incR keeps counting, so the reverse step comes on the
		// usual schedule.
		if(row <= minV){
			row = minV;
			movement = 4;
		}
		bound.y=row*22-incR*6;
	}
else if(this.movement == 4){
		if(incR == 4){
			incR=0;
			row++;
		}
		if(row >= maxV){
			row = maxV;
			movement = 3;
		}
		bound.y=row*22+incR*6;
	}
else if(this.movement == 1){
		if(incR == 4){
			incR=0;
			col--;
		}
		if(col <= minH){
			col = minH;
			movement = 2;
		}
		bound.x=col*22-incR*6;
	}
else if(this.movement == 2){
		if(incR == 4){
			incR=0;
			col++;
		}
		if(col >= maxH){
			col = maxH;
			movement = 1;
		}
		bound.x=col*22+incR*6;
	}
	
}
}
