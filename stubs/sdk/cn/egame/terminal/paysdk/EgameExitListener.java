// Stand-in for the carrier's billing SDK (not served by any registry): the exit dialog's answers.
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void exit();

	void cancel();
}
