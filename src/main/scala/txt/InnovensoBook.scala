package txt

import com.innovenso.townplanner.model.TownPlan

object InnovensoBook extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template1[TownPlan,play.twirl.api.TxtFormat.Appendable] {

  /**
   * The preamble of a book. It loads the packages the other blocks use and redefines \titlepage
   * with two arguments: a full-page background and the page content. townPlan is not read.
   */
  def apply(townPlan: TownPlan):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      // \usepackage is written through a normal string: in triple quotes \u would start a unicode
      // escape. hyperref is loaded last.
      Seq[Any](format.raw("""\documentclass[a4paper,11pt]{book}
"""),_display_(List("[T1]{fontenc}", "[utf8]{inputenc}", "{graphicx}", "{fancyhdr}", "{marginnote}", "{longtable}", "{tikz}", "{hyperref}").map(p => format.raw("\\usepackage" + p + "\n"))),format.raw("""\setlength{\headheight}{14pt}
\pagestyle{fancy}
% book defines \titlepage already (the titlepage environment), so it is renewed here. #2 gets its
% own group, so a \centering or font change in it stays on the title page.
\renewcommand{\titlepage}[2]{%
  \clearpage
  \thispagestyle{empty}%
  \noindent\begin{tikzpicture}[remember picture,overlay]
    \node[inner sep=0pt] at (current page.center) {#1};
  \end{tikzpicture}\par
  \vspace*{0.3\textheight}%
  {#2\par}%
  {\pagestyle{empty}\cleardoublepage}%
}
"""))
    }
  }

  def render(townPlan:TownPlan): play.twirl.api.TxtFormat.Appendable = apply(townPlan)

  def f:((TownPlan) => play.twirl.api.TxtFormat.Appendable) = (townPlan) => apply(townPlan)

  def ref: this.type = this

}
