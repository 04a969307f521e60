/*
 * Works out the page number and page size for paged loading. In manual mode the page is a counter
 * advanced by nextPage. In auto mode the page size is shrunk until it divides the known total, and
 * each getPage or getSize call may recalibrate the shared size. clean resets the counts between
 * loads.
 */
package com.ralnozo.musician.util.helper;

public class PagingHelper {
    //数据
    private int pageItemCount=20;
    private int autoPageItemCount=pageItemCount;    //分页预估数量
    private int totalItemCount=0;      //总数
    private int page=0;                //页数
    //状态
    private boolean autoSwap;           //自动切换分页

    public PagingHelper() {
    }

    public PagingHelper(int pageItemCount ,int currentCount) {
        this.pageItemCount = pageItemCount;
        this.totalItemCount=currentCount;
    }

    public int getPageItemCount() {
        return pageItemCount;
    }

    public void setPageItemCount(int pageItemCount) {
        this.pageItemCount = pageItemCount;
        autoPageItemCount=pageItemCount;
    }

    public boolean isAutoSwap() {
        return autoSwap;
    }

    public void setAutoSwap(boolean autoSwap) {
        this.autoSwap = autoSwap;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public int getPage() {
        if(autoSwap){
            return autoSwapPage();
        }else{
            return page;
        }
    }


    /**
     * With a total of 0, calibration is skipped and the result is 0; autoPageItemCount must be
     * nonzero or the division throws.
     */
    private int autoSwapPage(){
        if(totalItemCount!=0){
            changeItemCount();
        }
        return totalItemCount/autoPageItemCount;
    }

    private int autoSwapSize(){
        if(totalItemCount!=0){
            changeItemCount();
        }
        return autoPageItemCount;
    }

    //校准每页数量：每一页的数量能整除总数时，结束循环
    private void changeItemCount(){
        // Each pass tests the current size before replacing it with i, so a size that already
        // divides the total is kept. Example: size 20, total 45: i starts at max(20, 22)=22, sizes
        // 22, 21, 20, 19 down to 15 are set in turn, and 45%15==0 stops at 15, so the page is
        // 45/15=3.
        int i= Math.max(pageItemCount,  totalItemCount/2);
        for (  ; i >=1 && totalItemCount%autoPageItemCount!=0; i--) {
            autoPageItemCount=i;
        }
    }

    public String getPageStr(){
        return ""+getPage();
    }
    public int getSize() {
        if(autoSwap){
            return autoSwapSize();
        }else{
            return pageItemCount;
        }
    }

    public String getSizeStr(){
        return ""+getSize();
    }

    public void clean(){
        this.totalItemCount=0;
        page=0;
        autoPageItemCount=pageItemCount;
    }

    public void nextPage() {
        page++;
    }
}
