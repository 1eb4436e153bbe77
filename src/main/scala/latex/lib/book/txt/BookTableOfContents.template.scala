/*
 * Builds the fixed LaTeX front-matter block that comes after a book's title page. Headers and
 * footers are switched off, then the table of contents, the list of figures and the list of tables
 * are written. The fancy page style is turned back on and a double-page clear makes the next
 * content start on a fresh right-hand page. It takes no parameters, so every call gives the same
 * text.
 */
package latex.lib.book.txt

import play.twirl.api.TemplateMagic._

object BookTableOfContents extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template0[play.twirl.api.TxtFormat.Appendable] {

  def apply():play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {


// The LaTeX % comments are part of the emitted text. The raw braces around empty and fancy join up
// to \pagestyle{empty} and \pagestyle{fancy}.
Seq[Any](format.raw("""\pagestyle"""),format.raw("""{"""),format.raw("""empty"""),format.raw("""}"""),format.raw(""" """),format.raw("""% Disable headers and footers for the following pages
"""),format.raw("""\tableofcontents % Output the table of contents
"""),format.raw("""\listoffigures % Output the list of figures, comment or remove this command if not required
"""),format.raw("""\listoftables % Output the list of tables, comment or remove this command if not required
"""),format.raw("""\pagestyle"""),format.raw("""{"""),format.raw("""fancy"""),format.raw("""}"""),format.raw(""" """),format.raw("""% Enable default headers and footers again
"""),format.raw("""\cleardoublepage % Start the following content on a new page
"""))
      }
    }
  }

  // render and f both just call apply, so all three give identical output.
  def render(): play.twirl.api.TxtFormat.Appendable = apply()

  def f:(() => play.twirl.api.TxtFormat.Appendable) = () => apply()

  def ref: this.type = this

}
