package latex.lib.techradar.txt

import play.twirl.api._
import play.twirl.api.TemplateMagic._
import com.innovenso.townplanner.model.concepts._
import com.innovenso.townplanner.model.concepts.properties._


     object RadarPositionPicture extends BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with play.twirl.api.Template1[Technology,play.twirl.api.TxtFormat.Appendable] {

  def apply/*1.2*/(technology: Technology):play.twirl.api.TxtFormat.Appendable = {
    // The quadrant of the technology's category starts at this angle (degrees); its ring is the n-th from the centre.
    val angle = technology match {
      case _: Tool => 0
      case _: Technique => 90
      case _: Platform => 180
      case _: LanguageOrFramework => 270
    }
    val ring = technology.radarCircle match {
      case Adopt() => 1
      case Trial() => 2
      case Assess() => 3
      case Hold() => 4
    }
    _display_ {
      // Rings Adopt (inner) to Hold (outer) of radius 1 to 4, cut into four labelled quadrants; the technology's
      // quadrant is shaded and a dot sits mid-ring on the quadrant's diagonal.
      Seq[Any](format.raw("""
\begin{tikzpicture}[scale=0.8]
\fill[gray!15] (0,0) -- ("""),format.raw(angle.toString),format.raw(""":4) arc[start angle="""),format.raw(angle.toString),format.raw(""", delta angle=90, radius=4] -- cycle;
\foreach \rr/\rname in {1/Adopt, 2/Trial, 3/Assess, 4/Hold} {
  \draw (0,0) circle (\rr);
  \node[above, font=\tiny] at (\rr - 0.5, 0) {\rname};
}
\draw (-4,0) -- (4,0);
\draw (0,-4) -- (0,4);
\node[font=\small] at (135:4.9) {Techniques};
\node[font=\small] at (45:4.9) {Tools};
\node[font=\small] at (225:4.9) {Platforms};
\node[font=\small, align=center] at (315:5.3) {Languages \&\\ Frameworks};
\fill ("""),format.raw((angle + 45).toString),format.raw(""":"""),format.raw((ring - 0.5).toString),format.raw(""") circle (3pt);
\end{tikzpicture}
"""))
    }
  }

  def render(technology:Technology): play.twirl.api.TxtFormat.Appendable = apply(technology)

  def f:((Technology) => play.twirl.api.TxtFormat.Appendable) = (technology) => apply(technology)

  def ref: this.type = this

}
